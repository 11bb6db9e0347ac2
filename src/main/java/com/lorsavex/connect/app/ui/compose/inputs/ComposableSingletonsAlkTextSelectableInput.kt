/*
 * Keeps a single composable lambda that draws a down-arrow icon from a drawable resource, created
 * once and reused wherever it is read.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.lorsavex.connect.app.R

object ComposableSingletons_AlkTextSelectableInputKt {

    internal val arrowDownIcon: @Composable () -> Unit =
        composableLambdaInstance(
                282474510,
                false,
            @Composable {
                // No tint is passed, so Icon falls back to its default tint taken from the
                // surrounding content colour.
                Icon(painter = painterResource(id = R.drawable.v3_arrow_down), contentDescription = "")
            }
    ) as @Composable () -> Unit
}
