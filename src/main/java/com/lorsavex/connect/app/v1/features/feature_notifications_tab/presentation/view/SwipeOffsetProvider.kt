/*
 * Turns a swipeable state's current position into a horizontal-only pixel offset, usable where a
 * Density-to-IntOffset lambda is expected.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

class SwipeOffsetProvider(
    private val swipeableState: SwipeableState<Int>
) : Function1<Density, IntOffset> {

    override fun invoke(density: Density): IntOffset {
        // The float offset is rounded to whole pixels, so -120.6 becomes -121. y stays 0, so
        // content only slides sideways.
        return IntOffset(swipeableState.offset.value.roundToInt(), 0)
    }
}
