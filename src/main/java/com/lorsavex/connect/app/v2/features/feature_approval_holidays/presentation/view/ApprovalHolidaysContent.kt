/*
 * Shows the holiday approval screen as a paginated list drawn from a Compose State holding
 * ApprovalHolidaysState. The search field, filter chips and list rows send user actions to the
 * fragment's viewModel. The viewModel is expected to update that state, and reading it here then
 * recomposes the content. Loading, error display, paging and refresh all depend on the status
 * fields and hasMore of the same state.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkSearchInput
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose.ApprovalItem
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidayStatus
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState

import kotlinx.coroutines.CoroutineScope

/**
 * The fragment supplies the viewModel, fragment manager and activity used by rows and filters;
 * scope and modalBottomSheetState are only handed on to scrollableFilters.
 */
@Composable
fun ApprovalHolidaysContent(
    approvalHolidaysState: State<ApprovalHolidaysState>,
    fragment: ApprovalHolidaysFragment,
    scope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState
) {

    // The theme wraps the whole column, so the header, rows and empty view all share its styling.
    LorsavexTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // hasNextPage needs a State, so the current hasMore value is wrapped in one here; this
            // runs again on every recomposition and so always reflects the latest snapshot.
            val hasMoreState = mutableStateOf(approvalHolidaysState.value.holidayApprovals.hasMore)

            // approvals is asserted non-null, so a null list throws here. The empty view picks
            // filter-specific art and text when any of applyStatus, applyRequest or
            // applyDepartment is true; for example, applyStatus true gives empty_filter with
            // approval_no_pending_request_filters. onReachEndOfList asks for another page only
            // when neither screenStatus nor loadMoreStatus is LOADING and hasMore is true, so
            // reaching the end twice during a load sends one request. onRefresh calls getRefresh
            // before getApprovalHolidays.
            AlkPaginatedList(items = approvalHolidaysState.value.holidayApprovals.approvals!!,
                itemContent = { ApprovalItem(it, fragment.viewModel, fragment.parentFragmentManager, fragment.activity) },
                headerContent = {
                    Spacer(modifier = Modifier.height(12.dp))

                    // FILTER EMPLOYEE
                    AlkSearchInput(searchText = approvalHolidaysState.value.searchTextEmployee,
                        placeHolder = stringResource(id = R.string.search_user),
                        onSearchTextChanged = {
                            fragment.viewModel.onSearchEmployeeChanged(it)
                        })

                    Spacer(modifier = Modifier.height(8.dp))

                    // FILTERS
                    fragment.scrollableFilters(
                        scope,
                        modalBottomSheetState,
                        approvalHolidaysState.value,
                        fragment.viewModel
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                },
                emptyView = {
                    AlkEmptyView(
                        image = if (approvalHolidaysState.value.applyStatus || approvalHolidaysState.value.applyRequest || approvalHolidaysState.value.applyDepartment)
                            R.drawable.empty_filter
                        else
                            R.drawable.leave_request_empty,

                        text = if (approvalHolidaysState.value.applyStatus || approvalHolidaysState.value.applyRequest || approvalHolidaysState.value.applyDepartment)
                            R.string.approval_no_pending_request_filters
                        else
                            R.string.approval_no_pending_request
                    )
                },hasNextPage = hasMoreState,
                isLoadingFromState = approvalHolidaysState.value.screenStatus == ApprovalHolidayStatus.LOADING,
                onReachEndOfList = {
                    if (
                        (approvalHolidaysState.value.screenStatus != ApprovalHolidayStatus.LOADING && approvalHolidaysState.value.loadMoreStatus != ApprovalHolidayStatus.LOADING) && (approvalHolidaysState.value.holidayApprovals.hasMore))
                        fragment.viewModel.getMoreApprovalHolidays()
                },onRefresh = {
                    fragment.viewModel.getRefresh()
                    fragment.viewModel.getApprovalHolidays()
                }, showErrorView = approvalHolidaysState.value.screenStatus == ApprovalHolidayStatus.ERROR_LOADING)
        }
    }
}
