/*
 * Draws the moments sheet by reading the current MomentsState and switching on its filterModal
 * value. Each option branch maps the state's list into a HashMap keyed by the option object with
 * its label, and passes handler objects built from the fragment and the state. The closeSheet
 * lambda, which yields a Job, is wrapped per branch and handed to the modal.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalSingleOptionFilter
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsFilter
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v3.features.filters.presentation.user.view.AlkModalUserFilter

import kotlinx.coroutines.Job

/**
 * The moments list's filter sheet: shows the modal of the filter chip last tapped
 * (momentsState.filterModal), or a row's options (MORE; delete asks through [onDialog]). Filters without a modal
 * leave a 1dp placeholder so the sheet stays
 * measurable.
 */
@Composable
internal fun SheetContent(
    fragment: MomentsListFragment,
    closeSheet: () -> Job,
    momentsState: State<MomentsState>,
    onDialog: () -> Unit
) {
    // Reading State.value inside the composable subscribes it, so the sheet recomposes whenever
    // the moments state changes.
    val state = momentsState.value
    when (state.filterModal) {
        // Type names may be null and show as empty labels; equal options collapse into one map
        // key.
        MomentsFilter.TYPE -> AlkModalSingleOptionFilter(
            filterTitle = stringResource(R.string.type),
            filterOptions = HashMap(state.filterTypesList.associateWith { it.name.orEmpty() }),
            onFilterApplied = TypeFilterHandler(fragment, momentsState),
            defaultFilterOptionSelected = state.filterTypeSelected,
            closeSheet = CommonStructureMapCloseSheet(closeSheet)
        )
        MomentsFilter.HOTEL -> AlkModalSingleOptionFilter(
            filterTitle = stringResource(R.string.hotel),
            filterOptions = HashMap(state.filterHotelsList.associateWith { it.name }),
            onFilterApplied = HotelFilterHandler(fragment, momentsState),
            defaultFilterOptionSelected = state.filterHotelSelected,
            closeSheet = HotelMapCloseSheet(closeSheet)
        )
        // Only departments whose name contains searchDepartment, ignoring case, are offered; for
        // example a search of "fro" keeps "Front Desk" and drops "Kitchen". Typed text goes to
        // SearchTextChangedHandler.
        MomentsFilter.DEPARTMENT -> AlkModalSingleOptionFilter(
            filterTitle = stringResource(R.string.department),
            filterOptions = HashMap(
                state.filterDepartments
                    .filter { it.name.contains(state.searchDepartment, ignoreCase = true) }
                    .associateWith { it.name }
            ),
            onFilterApplied = DepartmentFilterHandler(fragment, momentsState),
            defaultFilterOptionSelected = state.filterDepartmentSelected,
            onSearchKeywordChanged = SearchTextChangedHandler(fragment),
            closeSheet = DepartmentMapCloseSheet(closeSheet)
        )
        // The picker is seeded with the selected employee's id, or null when none is selected.
        MomentsFilter.EMPLOYEE -> AlkModalUserFilter(
            selectedUserId = state.filterEmployeeSelected?.id,
            onFilterApplied = EmployeeFilterHandler(fragment),
            closeSheet = CloseSheetAfterCreatedByFilter(closeSheet)
        )
        MomentsFilter.CREATEDBY -> AlkModalUserFilter(
            selectedUserId = state.filterCreatedBySelected?.id,
            onFilterApplied = CreatedByFilterHandler(fragment),
            closeSheet = CloseSheetAfterCreatedByFilter(closeSheet)
        )
        // Date and MORE modals are drawn by the fragment from this state snapshot, its view model
        // and closeSheet; only MORE also receives onDialog.
        MomentsFilter.REQUESTED_DATE -> fragment.modalFilterDates(state, fragment.viewModel, closeSheet)
        MomentsFilter.MORE -> fragment.modalFilterMore(state, fragment.viewModel, closeSheet, onDialog)
        else -> Spacer(Modifier.height(1.dp))
    }
}
