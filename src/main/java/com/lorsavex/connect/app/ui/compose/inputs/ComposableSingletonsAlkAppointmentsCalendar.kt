/*
 * Holds two composable lambdas that draw the previous and next arrow icons. Each is built once
 * when this object is first used, so every caller reads the same instance. Both lambdas take no
 * parameters and produce an Icon from a drawable resource tinted with one shared grey colour
 * resource.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lorsavex.connect.app.R

object ComposableSingletons_AlkAppointmentsCalendarKt {

    /**
     * composableLambdaInstance returns an untyped value, so the cast restores the plain composable
     * function type that icon slots accept.
     */
    internal val previousIcon: @Composable () -> Unit =
            composableLambdaInstance(
                    -1540501641,
                    false,
            @Composable {
                    // The resources are resolved at composition time, so the current configuration
                    // decides which drawable and colour are used.
                    Icon(painter = painterResource(id = R.drawable.arrow_left_1),
                        contentDescription = "previous",
                        tint = colorResource(id = R.color.v3_grey_10))
                }
    ) as @Composable () -> Unit

    internal val nextIcon: @Composable () -> Unit =
            composableLambdaInstance(
                    -1255374866,
                    false,
            @Composable {
                    Icon(painter = painterResource(id = R.drawable.v3_next),
                        contentDescription = "next",
                        tint = colorResource(id = R.color.v3_grey_10))
                }
    ) as @Composable () -> Unit
}
