/*
 * Click handler that flips the shared flag for showing others on leave, so two calls restore the
 * starting state.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

import androidx.compose.runtime.MutableState

internal class ToggleOthersOnLeave(
    private val othersOnLeaveOpened: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        othersOnLeaveOpened.value = !othersOnLeaveOpened.value
    }
}
