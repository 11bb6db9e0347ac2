/*
 * Provides two shared composable lambdas for the previous and next arrows. Each property is
 * initialised once in this object and returned unchanged on every read. Both draw an Icon from a
 * drawable resource with the same grey tint resource, and neither takes parameters or captures
 * state.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lorsavex.connect.app.R

object ComposableSingletons_AlkCalendarKt {

    /**
     * The cast is needed because composableLambdaInstance does not return the composable function
     * type directly.
     */
    internal val previousIcon: @Composable () -> Unit =
            composableLambdaInstance(
                    537095214,
                    false,
    @Composable {
                    Icon(painter = painterResource(id = R.drawable.arrow_left_1),
                        contentDescription = "previous",
                        tint = colorResource(id = R.color.v3_grey_10))
                }
    ) as @Composable () -> Unit

    internal val nextIcon: @Composable () -> Unit =
            composableLambdaInstance(
                441735077,
                false,
            @Composable {
                    // This draws the forward arrow with the same tint as the back arrow, so only
                    // the drawable differs between the pair.
                    Icon(painter = painterResource(id = R.drawable.v3_next),
                        contentDescription = "next",
                        tint = colorResource(id = R.color.v3_grey_10))
                }
    ) as @Composable () -> Unit
}
