/*
 * Draws the status filter button inside a lazy list item. Its label shows the chosen status or a
 * default text, and its selected look follows applyStatus. A click first reports the STATUS filter
 * to the view model, then opens the bottom sheet in a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.capitalizeFirstLetter
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidayFilter
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ApprovalHolidaysStatusFilterItem(
    private val approvalHolidaysState: ApprovalHolidaysState,
    private val fragment: ApprovalHolidaysFragment,
    private val viewModel: ApprovalHolidaysViewModel,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope) {
        // approvalHolidaysState is a plain value, not State, so the button shows the state this
        // item was built with.
        val statusFilter = approvalHolidaysState.statusFilter
        // When capitalizeFirstLetter returns null, the label falls back to the localized status
        // string.
        val statusLabel = capitalizeFirstLetter(statusFilter?.name)
            ?: fragment.getString(R.string.status)
        AlkFilterButton(
            labelText = statusLabel,
            hasSelectedValue = approvalHolidaysState.applyStatus,
            onFilterClicked = {
                viewModel.onFilterChanged(ApprovalHolidayFilter.STATUS)
                coroutineScope.launch {
                    // show() suspends while the sheet animates, and the click callback cannot
                    // suspend, so it runs in the launched coroutine.
                    modalBottomSheetState.show()
                }
            },
        )
    }
}
