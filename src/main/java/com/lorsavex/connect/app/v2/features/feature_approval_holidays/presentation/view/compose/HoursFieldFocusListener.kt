/*
 * Focus callback for an hours field that copies the focus state into shared state and, when the
 * field gains focus, clears the hours for its requested date in the view model.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel

internal class HoursFieldFocusListener(
    private val viewModel: ApprovalHolidaysViewModel,
    private val requestedDate: RequestedDate,
    private val isFocusedState: MutableState<Boolean>,
) : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        isFocusedState.value = it.isFocused
        // The flag was just written, so clearing happens only on gaining focus, and losing focus
        // leaves the view model untouched.
        if (this.isFocusedState.value) {
            viewModel.updateSelectedApprovalDateHours("", requestedDate)
        }
    }
}
