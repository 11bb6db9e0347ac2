/*
 * Renders the holiday balance card inside an animated-visibility block. It feeds the card the
 * widget from the home state and a leave-request action bound to the fragment.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_home.presentation.viewmodel.HomeState

internal class HolidayBalanceContent(
    private val homeState: State<HomeState>,
    private val fragment: HomeFragment,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Nothing, not even the spacer, is drawn until widget data has arrived.
        // The last widget data stays shown while the exit animation runs.
        val currentWidget = homeState.value.holidayBalanceWidget
        // remember keeps this holder across recompositions, so a later null in the state cannot
        // erase a card already shown. It starts as the widget present on first composition, which
        // may be null.
        val lastWidget = remember { mutableStateOf(currentWidget) }
        // Only non-null values overwrite the holder. With widget A shown, a change to null keeps
        // A, and when B arrives it replaces A.
        if (currentWidget != null) lastWidget.value = currentWidget
        lastWidget.value?.let { balanceWidget ->
            HolidayBalanceWidget(
                holidayBalance = balanceWidget,
                onRequestLeave = OpenLeaveRequest(fragment),
            )
            Spacer(
                modifier = Modifier.height(20.dp),
            )
        }
    }
}
