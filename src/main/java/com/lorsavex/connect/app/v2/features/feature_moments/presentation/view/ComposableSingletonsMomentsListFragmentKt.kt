/*
 * Holds three composable lambdas as vals of a singleton object, so each one is built only once and
 * every use shares that instance. Each is created with a fixed key and with tracking turned off.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas shared by MomentsListFragment
object ComposableSingletons_MomentsListFragmentKt {
    /**
     * The block is the INSTANCE singleton of a separate class, unlike the two inline lambdas
     * below.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
            key = -461653032,
            tracked = false,
            block = `ComposableSingletons$MomentsListFragmentKt$1`.INSTANCE
    ) as @Composable () -> Unit
    internal val previousArrowIcon: @Composable () -> Unit = composableLambdaInstance(
            key = 780291395,
            tracked = false,
            block = @Composable {
                // The second argument is the icon's content description, which accessibility
                // services read out.
                Icon(Icons.Default.ArrowBack, "previous")
            }) as @Composable () -> Unit
    internal val nextArrowIcon: @Composable () -> Unit = composableLambdaInstance(
            key = -110596614,
            tracked = false,
            block = @Composable {
                // Built the same way as the back arrow, but with its own distinct key.
                Icon(Icons.Default.ArrowForward, "next")
            }) as @Composable () -> Unit
}
