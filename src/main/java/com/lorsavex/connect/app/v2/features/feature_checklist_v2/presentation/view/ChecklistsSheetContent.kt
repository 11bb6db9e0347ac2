/*
 * Builds the checklist bottom-sheet body: an NFC read panel when the state asks for a tag read,
 * otherwise one single-option picker chosen by the state's filter type. The category, frequency
 * and due-date pickers preselect the matching value from the state and get apply and close
 * callbacks built from the fragment, the state and closeSheet. The site picker pages hotels from
 * the view model and closes itself through the coroutine scope and sheet state. Each composition
 * also writes half the screen height to the fragment's maxHeight.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalSingleOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedSingleOptionFilter
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistDueDateFilter
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistModalFilter
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Composable
@ExperimentalMaterialApi
fun ColumnScope.ChecklistsSheetContent(fragment: ChecklistsFragment, closeSheet: () -> Job, checklistState: State<ChecklistsState?>, nonNullCheckListState: ChecklistsState, coroutineScope: CoroutineScope, modalBottomSheetState: ModalBottomSheetState) {
    // Example: an 800 dp tall screen gives 800 × 0.5 = 400 dp. It is reassigned on every
    // composition, so a configuration change that alters screenHeightDp updates it.
    fragment.maxHeight =
        (LocalConfiguration.current.screenHeightDp * 0.5).toFloat().dp
    Column(
        Modifier.defaultMinSize(
            minHeight = 10.dp
        ).padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // NFC mode wins over any filterType set at the same time; a null state or a false
        // isReadTag falls through to the filter pickers.
        if (checklistState.value?.isReadTag == true) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                fragment.modalBottomNfc(fragment.viewModelNfc, nonNullCheckListState)
            }
        } else {
            // A null state, or a filter type not listed here, renders nothing inside the column,
            // which still keeps its 10 dp minimum height and 16 dp bottom padding.
            when (checklistState.value?.filterType) {
                ChecklistModalFilter.CATEGORY -> {
                    // remember(closeSheet) keeps one close action across recompositions until a
                    // different closeSheet arrives, while the apply action is rebuilt on every
                    // composition.
                    AlkModalSingleOptionFilter(
                        filterTitle = stringResource(id = R.string.category),
                        filterOptions = fragment.viewModel.getCategoryEnum(),
                        onFilterApplied = CategoryFilterToggle(fragment, checklistState),
                        defaultFilterOptionSelected = checklistState.value?.categoryFilter,
                        closeSheet = remember(closeSheet) { CloseSheetOnSelection(closeSheet) }
                    )
                }
                ChecklistModalFilter.FREQUENCY -> {
                    AlkModalSingleOptionFilter(
                        filterTitle = stringResource(id = R.string.frequency),
                        filterOptions = fragment.viewModel.getFrequencyEnum(fragment.activity),
                        onFilterApplied = FrequencyFilterAction(fragment, checklistState),
                        defaultFilterOptionSelected = checklistState.value?.freqFilter,
                        closeSheet = remember(closeSheet) { FrequencySheetDismissAction(closeSheet) }
                    )
                }
                ChecklistModalFilter.DUEDATE -> {
                    // Rebuilt on each composition with exactly three entries, whose labels are
                    // resource strings passed through beautifulPrint; a HashMap keeps no insertion
                    // order, so nothing here fixes the order of the options.
                    val dueDateValues = HashMap<ChecklistDueDateFilter, String>()
                    dueDateValues[ChecklistDueDateFilter.ALL] = stringResource(id = R.string.all).beautifulPrint()
                    dueDateValues[ChecklistDueDateFilter.TODAY] = stringResource(id = R.string.due_today).beautifulPrint()
                    dueDateValues[ChecklistDueDateFilter.OVERDUE] = stringResource(id = R.string.overdue).beautifulPrint()
                    AlkModalSingleOptionFilter(
                        filterTitle = stringResource(id = R.string.due_date_title_filter),
                        filterOptions = dueDateValues,
                        onFilterApplied = DueDateFilterAction(fragment, checklistState),
                        defaultFilterOptionSelected = checklistState.value?.dateFilter,
                        closeSheet = remember(closeSheet) { DueDateSheetDismissAction(closeSheet) },
                        modifier = Modifier.wrapContentHeight()
                    )
                }
                // Unlike the other pickers, this one gets no preselected value and ignores
                // closeSheet: both selecting a site and closing act on modalBottomSheetState
                // through coroutineScope.
                ChecklistModalFilter.SITE-> {
                    // The hotels paging flow is collected for as long as this branch stays
                    // composed, so more pages load as the list is scrolled.
                    AlkModalPaginatedSingleOptionFilter(
                        items = fragment.viewModel.hotels.collectAsLazyPagingItems(),
                        filterTitle = stringResource(id = R.string.teamorg_filter_site_text),
                        onItemSelected = HotelFilterAction(fragment = fragment, scope = coroutineScope, modalBottomSheetState = modalBottomSheetState),
                        closeSheet = HideModalSheet(coroutineScope = coroutineScope, modalBottomSheetState = modalBottomSheetState),
                    )
                }
                else -> {}
            }
        }
    }
}
