/*
 * Renders the body of the approval-holidays filter bottom sheet, picking one of three filter UIs
 * from the current state's filterType. Choices go back to the fragment's viewModel, or to the
 * fragment's modalFilterDates for dates. The class also writes sizing values as a side effect of
 * composing: fragment.maxHeight on every pass, and dpValueMin/dpValueMax when the date filter is
 * shown. closeSheet is handed to each filter so it can dismiss the sheet itself.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalMultiOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalSingleOptionFilter
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidayFilter
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState

import kotlinx.coroutines.Job

internal class ApprovalHolidaysSheetContent(
    private val fragment: ApprovalHolidaysFragment,
    private val closeSheet: () -> Job,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val approvalHolidaysState: State<ApprovalHolidaysState>,
    private val dpValueMin: MutableState<Dp>,
    private val dpValueMax: MutableState<Dp>
){

    @Composable
    fun ColumnScope.Content() {
        with(LocalConfiguration.current) {
            // Runs on every composition, so maxHeight follows the current configuration; e.g.
            // screenHeightDp 800 gives 400.dp.
            fragment.maxHeight = (screenHeightDp * 0.5).dp
        }

        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(bottom = dimensionResource(R.dimen.spacing_s)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading .value during composition makes this block recompose whenever the state
            // changes, so the shown filter follows filterType.
            val filterType = approvalHolidaysState.value.filterType


            when (filterType) {
                // The single-option filter gets the current statusFilter as its preselected
                // option, so the active status appears selected when the sheet opens.
                ApprovalHolidayFilter.STATUS -> AlkModalSingleOptionFilter(
                    filterTitle = stringResource(R.string.approval_status_request),
                    filterOptions = fragment.viewModel.getStatusEnum(),
                    onFilterApplied = {
                        // Selecting the active status again clears the filter
                        if(approvalHolidaysState.value.statusFilter == it){
                            fragment.viewModel.onStatusFilterApplied(null)
                        }else{
                            fragment.viewModel.onStatusFilterApplied(it)
                        }
                    },
                    defaultFilterOptionSelected = approvalHolidaysState.value.statusFilter,
                    closeSheet = { closeSheet() }
                )
                // isModalVisible is read from the sheet state, so this filter is told whether the
                // sheet is currently visible.
                ApprovalHolidayFilter.DEPARTMENT -> AlkModalMultiOptionFilter(
                    filterTitle = stringResource(R.string.department),
                    filterOptions = fragment.viewModel.getDepartmentEnum(),
                    isModalVisible = modalBottomSheetState.isVisible,
                    onFilterApplied = { options ->
                        val departments = mutableListOf<Department>()
                        options.forEach { savedOption ->
                            approvalHolidaysState.value.filterDepartments.find { it.id == savedOption.id }?.let { savedDepartment ->
                                departments.add(savedDepartment)
                            }
                        }
                        fragment.viewModel.onDepartmentsChecked(departments)
                    },
                    closeSheet = { closeSheet() }
                )
                ApprovalHolidayFilter.REQUESTED_DATE -> {

                    // Receives the state snapshot read at this composition, not the State holder.
                    fragment.modalFilterDates(approvalHolidaysState.value, fragment.viewModel, closeSheet)

                    // Min and max get the same value, 90% of screen height; e.g. 800dp gives
                    // 720.dp for both.
                    dpValueMin.value = LocalConfiguration.current.screenHeightDp.dp * 0.9f
                    dpValueMax.value = LocalConfiguration.current.screenHeightDp.dp * 0.9f
                }
                else -> {}
            }
        }
    }
}
