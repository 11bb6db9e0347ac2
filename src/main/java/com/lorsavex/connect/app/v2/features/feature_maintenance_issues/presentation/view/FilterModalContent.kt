/*
 * Renders the body of the maintenance-issues filter bottom sheet, choosing one filter editor from
 * the state's filterModal value. Each branch reads the current selection from issuesState, passes
 * it as the preselected value, and wires an applied-callback built from the fragment so the user's
 * choice goes back through it. Every editor gets a closeSheet lambda that only writes false to
 * showBottomSheet. The site, location and category branches get their own Hilt view models, and
 * the assignees branch collects flows from the fragment's view model. The shared
 * selectedFilterListState is handed to the site, location and category editors.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.graphql.type.DtDueDateFilterEnum
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalMultiOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalSingleOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedMultiOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.core.ui.compose.filter.paginable.ModalItemType
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssuesFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v3.features.filters.presentation.locations.view.AlkModalSingleLocationFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.locations.viewmodel.LocationFilteringViewModel
import com.lorsavex.connect.app.v3.features.filters.presentation.maintenanceissuecategory.view.MaintenenaceIssueCategoryLocationFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.maintenanceissuecategory.viewmodel.MaintenanceTaskCategoryFilteringViewModel
import com.lorsavex.connect.app.v3.features.filters.presentation.site.view.AlkModalSingleSiteFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel.SiteFilteringViewModel

/**
 * Declared on ColumnScope, so it can only be called inside a Column. The caller owns
 * showBottomSheet and sheet visibility, and this code never sets it to true.
 */
@Composable
fun ColumnScope.FilterModalContent(
    showBottomSheet: MutableState<Boolean>,
    selectedFilterListState: LazyListState,
    fragment: MaintenanceIssueListV2Fragment,
    issuesState: State<MaintenanceIssuesState>,
) {

    // The second bottom padding adds the navigation bar inset, so the last rows are not drawn
    // under the system navigation bar. The fixed 2.dp is applied before it.
    Column(
        modifier = Modifier
            .padding(bottom = 2.dp)
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Reading issuesState.value here subscribes this composable to state changes, so a new
        // filterModal value recomposes into another editor. Any IssuesFilter value not listed
        // falls to the empty else branch and leaves the column empty.
        when (issuesState.value.filterModal) {
            // The option keys are the same Boolean stored in selectedCompleted, with false for
            // pending and true for completed, so the default selection lines up with a key.
            IssuesFilter.STATUS -> {
                AlkModalSingleOptionFilter(
                    filterTitle = stringResource(id = R.string.status),
                    onFilterApplied = StatusFilterApplied(fragment),
                    defaultFilterOptionSelected = issuesState.value.selectedCompleted,
                    closeSheet = { showBottomSheet.value = false },
                    filterOptions =
                        hashMapOf(
                            false to stringResource(id = R.string.pending).beautifulPrint(),
                            true to stringResource(id = R.string.completed).beautifulPrint(),
                        )
                )
            }
            // The key true matches onlyUnassigned, so true preselects the "only unassigned" option
            // and false preselects "any assigned". The title reuses the any_assigned string.
            IssuesFilter.ONLY_ASSIGNED -> {
                AlkModalSingleOptionFilter(
                    filterTitle = stringResource(id = R.string.any_assigned),
                    onFilterApplied = UnassignedFilterApplied(fragment),
                    defaultFilterOptionSelected = issuesState.value.onlyUnassigned,
                    closeSheet = { showBottomSheet.value = false },
                    filterOptions =
                        hashMapOf(
                            false to stringResource(id = R.string.any_assigned).beautifulPrint(),
                            true to stringResource(id = R.string.only_unassigned).beautifulPrint(),
                        )
                )
            }
            IssuesFilter.HOTEL -> {
                // hiltViewModel resolves against the nearest ViewModelStoreOwner, so reopening
                // this branch within the same owner can return the same instance.
                val siteFilteringViewModel: SiteFilteringViewModel = hiltViewModel()
                // remember is keyed on showBottomSheet, so the close lambda keeps the same
                // instance across recompositions while the caller passes the same MutableState.
                AlkModalSingleSiteFilter(
                    siteFilteringViewModel,
                    selectedFilterListState,
                    selectedSiteId = issuesState.value.filterHotelSelected?.id,
                    onFilterApplied = HotelFilterApplied(fragment),
                    closeSheet = remember(showBottomSheet)
                    {{ showBottomSheet.value = false }},
                )
            }
            IssuesFilter.LOCATION -> {
                // Locations depend on a selected site. If filterHotelSelected is null,
                // return@Column ends the column content and the sheet shows nothing for this
                // filter. With a hotel whose id is 7, siteId becomes 7 and the location list is
                // scoped to it.
                val siteId = issuesState.value.filterHotelSelected?.id ?: return@Column
                val siteFilteringViewModel: LocationFilteringViewModel = hiltViewModel()
                AlkModalSingleLocationFilter(
                    viewModel = siteFilteringViewModel,
                    lazyListState = selectedFilterListState,
                    selectedSiteId = siteId,
                    selectedLocationId = issuesState.value.selectedRoom?.id,
                    // Choosing the already selected room clears the filter
                    onFilterApplied = RoomFilterClick(fragment, issuesState),
                    closeSheet = remember(showBottomSheet)
                    {{ showBottomSheet.value = false }},
                )
            }
            // The title uses the frequency string even though the options are due-date values.
            IssuesFilter.DUE_DATE -> {
                AlkModalSingleOptionFilter(
                    filterTitle = stringResource(id = R.string.frequency),
                    // Choosing the already selected due date clears the filter
                    onFilterApplied = DueDateFilterClick(fragment, issuesState),
                    defaultFilterOptionSelected = issuesState.value.selectedDueDate,
                    closeSheet = { showBottomSheet.value = false },
                    filterOptions = DtDueDateFilterEnum.values().filter{
                        // The `$UNKNOWN` constant is filtered out so it never appears as a choice.
                        it != DtDueDateFilterEnum.`$UNKNOWN`
                    }.associateTo(HashMap<DtDueDateFilterEnum, String>()) {
                        // Each label is built from the enum constant's name through
                        // fragment.capitalizeFirstLetter. A null result becomes an empty string
                        // before beautifulPrint is applied.
                        it to it.name.let { name ->
                            fragment.capitalizeFirstLetter(name) ?: ""
                        }.beautifulPrint()
                    },
                    modifier = Modifier.wrapContentHeight()
                )
            }
            // Unlike the single-option editors, this one gets a list of FilterOption with
            // selection flags and the current sheet visibility.
            IssuesFilter.PRIORITY -> {
                AlkModalMultiOptionFilter(
                    filterTitle = stringResource(id = R.string.priority),
                    filterOptions =
                    DtTaskPriority.values().filter {
                        // `$UNKNOWN` is excluded, so it is never offered as a priority.
                        it != DtTaskPriority.`$UNKNOWN`
                    }.map {
                            FilterOption(
                                id = it.name,
                                name = it.name.beautifulPrint(),
                                isSelected = it in (issuesState.value.selectedPrio ?: emptyList()),
                            )
                    },
                    isModalVisible = showBottomSheet.value,
                    onFilterApplied = PriorityFilterApplied(fragment),
                    closeSheet = remember(showBottomSheet) {
                        { showBottomSheet.value = false }
                    },
                )
                // Adds 16.dp of space below the priority editor. This spacing exists only in this
                // branch.
                Spacer(modifier = Modifier.height(height = 16.dp))
            }
            IssuesFilter.CATEGORY -> {
                // This view model comes from Hilt, as in the site and location branches. Its
                // selection is passed in as selectedCategoryId rather than being stored in the
                // view model.
                val maintenanceTaskCategoryFilteringViewModel: MaintenanceTaskCategoryFilteringViewModel =  hiltViewModel()
                MaintenenaceIssueCategoryLocationFilter(
                    maintenanceTaskCategoryFilteringViewModel,
                    state = selectedFilterListState,
                    selectedCategoryId = issuesState.value.selectedCategory?.id,
                    onFilterApplied = CategoryFilterApplied(fragment),
                    closeSheet = remember(showBottomSheet)
                    {{ showBottomSheet.value = false }},
                )
            }
            IssuesFilter.ASSIGNEES -> {
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED. Reading .value here means each new authorsFilterState emission
                // recomposes this branch.
                val authorsFilterState = fragment.viewModel.authorsFilterState.collectAsStateWithLifecycle().value
                // The authors arrive as paged items from the fragment's view model.
                // AuthorKeywordApplied sends search keywords back through the fragment, where they
                // can change what this flow emits.
                val list = fragment.viewModel.authorFlow.collectAsLazyPagingItems()
                AlkModalPaginatedMultiOptionFilter(
                    authorsFilterState,
                    list,
                    ModalItemType.USER,
                    onFilterApplied = AuthorListFilterApplied(fragment),
                    filterTitle = stringResource(id = R.string.assignees),
                    onSearchKeywordChanged = AuthorKeywordApplied(fragment),
                    closeSheet = remember(showBottomSheet)
                    {{ showBottomSheet.value = false }},
                )
            }
            else -> {}
        }
    }
}
