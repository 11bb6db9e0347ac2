/*
 * Builds the contents of a horizontally scrolling filter row for holiday approvals, acting as a
 * function over a LazyListScope. Each call adds a status filter item, a department button and a
 * requested-date button, plus a reset button when filters are active. The two filter buttons tell
 * the view model which filter is being edited, then open the shared modal bottom sheet. Labels and
 * highlight flags come from the state passed at construction, so a new instance is needed to show
 * updated state.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterResetButton
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidayFilter
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever a lazy list content
 * lambda is expected.
 */
class ScrollableFiltersRow(
    private val approvalHolidaysState: ApprovalHolidaysState,
    private val fragment: ApprovalHolidaysFragment,
    private val viewModel: ApprovalHolidaysViewModel,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : (LazyListScope) -> Unit {

    override fun invoke(LazyRowScope: LazyListScope) {
        LazyRowScope.item {
            // The status filter item is constructed and then invoked at once with this item's
            // scope as its argument.
            ApprovalHolidaysStatusFilterItem(
                approvalHolidaysState = approvalHolidaysState,
                fragment = fragment,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                modalBottomSheetState = modalBottomSheetState
            )(this)
        }
        LazyRowScope.item {
            AlkFilterButton(
                labelText = fragment.textDepartmentFilter(approvalHolidaysState),
                hasSelectedValue = approvalHolidaysState.applyDepartment,
                onFilterClicked = {
                    viewModel.onFilterChanged(ApprovalHolidayFilter.DEPARTMENT)
                    coroutineScope.launch {
                        // show() suspends, so it runs in a launched coroutine; onFilterChanged is
                        // called before the launch, so the department filter is recorded before
                        // the sheet opens.
                        modalBottomSheetState.show()
                    }
                }
            )
        }

        LazyRowScope.item {
            AlkFilterButton(
                labelText = fragment.textRequestFilter(approvalHolidaysState),
                hasSelectedValue = approvalHolidaysState.applyRequest,
                onFilterClicked = {
                    viewModel.onFilterChanged(ApprovalHolidayFilter.REQUESTED_DATE)
                    coroutineScope.launch {
                        // Same order as the department button, but it selects the requested-date
                        // filter before opening the sheet.
                        modalBottomSheetState.show()
                    }
                }
            )
        }

        // The reset button only appears when some filter differs from the default (pending, no request or department filter)
        if (
            approvalHolidaysState.statusFilter != LeaveRequestDefinitionOverallStatusEnum.PENDING ||
            approvalHolidaysState.applyRequest ||
            approvalHolidaysState.applyDepartment
        ) {
            LazyRowScope.item {
                // resetFilters runs first, so the holiday and department reloads that follow are
                // requested after the filters are back to their defaults.
                AlkFilterResetButton(
                    onClick = {
                        viewModel.resetFilters()
                        viewModel.getApprovalHolidays()
                        viewModel.getDepartments()
                    }
                )
            }
        }
    }
}
