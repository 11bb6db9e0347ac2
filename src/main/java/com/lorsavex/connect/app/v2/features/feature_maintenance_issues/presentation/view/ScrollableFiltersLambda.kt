/*
 * Builds the horizontal row of filter chips above the maintenance issue list: a leading spacer,
 * five chips built by separate item classes, then chips for assignees, assignment mode and due
 * date, and finally a reset chip. Every chip click first tells the view model which filter is
 * being edited through onFilterChanged and only then opens the modal through openModalFilter, so
 * the modal can show that filter. The reset chip appears only when some filter differs from its
 * default.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterResetButton
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssuesFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesViewModel

/**
 * Implementing Function1 over LazyListScope lets an instance be passed wherever a LazyRow content
 * lambda is expected.
 */
internal class ScrollableFiltersLambda(
    private val authorFilter: State<Set<FilterOption>>,
    private val state: MaintenanceIssuesState,
    private val fragment: MaintenanceIssueListV2Fragment,
    private val viewModel: MaintenanceIssuesViewModel,
    private val openModalFilter: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item(content = ComposableSingletons_MaintenanceIssueListV2FragmentKt.leadingSpacer)
        lazyRow.item(content = ScrollableFiltersItem1(fragment, state, viewModel, openModalFilter))
        lazyRow.item(content = ScrollableFiltersItem2(state, viewModel, openModalFilter))
        lazyRow.item(content = ScrollableFiltersItem3(state, viewModel, openModalFilter))
        lazyRow.item(content = ScrollableFiltersItem4(state, viewModel, openModalFilter))
        lazyRow.item(content = ScrollableFiltersItem5(state, viewModel, openModalFilter))
        // The chip shows as selected as soon as any assignee option is held in authorFilter;
        // reading the State value inside the item lets that chip recompose when it changes.
        lazyRow.item {
            AlkFilterButton(
                name = stringResource(id = R.string.assignees),
                hasSelectedValue = !authorFilter.value.isEmpty(),
                onFilterClicked = {
                    viewModel.onFilterChanged(IssuesFilter.ASSIGNEES)
                    openModalFilter.invoke()
                }
            )
        }
        lazyRow.item {
            // The label switches between "only unassigned" and "any assigned" on
            // state.onlyUnassigned, and hasSelectedValue is fixed at true, so this chip always
            // renders as selected.
            AlkFilterButton(
                name = stringResource(id = if (state.onlyUnassigned) R.string.only_unassigned else R.string.any_assigned),
                hasSelectedValue = true,
                onFilterClicked = {
                    viewModel.onFilterChanged(IssuesFilter.ONLY_ASSIGNED)
                    openModalFilter.invoke()
                }
            )
        }
        lazyRow.item {
            val selectedDueDate = state.selectedDueDate
            // With no due date the chip reads as the frequency label; otherwise it shows the
            // selected value's name with its first letter capitalized, or an empty label if
            // capitalizeFirstLetter returns null.
            val label = if (selectedDueDate == null) {
                stringResource(id = R.string.frequency)
            } else {
                fragment.capitalizeFirstLetter(state.selectedDueDate?.name)
                    ?: ""
            }
            AlkFilterButton(
                name = label,
                hasSelectedValue = state.selectedDueDate != null,
                onFilterClicked = {
                    viewModel.onFilterChanged(IssuesFilter.DUE_DATE)
                    openModalFilter.invoke()
                }
            )
        }
        // No reset button while every filter is still at its default
        val filterHotelSelected = state.filterHotelSelected
         // Besides the apply flags, the hotel counts as default when its id equals the current
         // user's hotel id, which includes both being null; choosing another hotel alone makes the
         // reset chip appear.
         if (authorFilter.value.isEmpty() && !state.applyRoom && !state.applyDueDate && !state.applyPrio && !state.applyCategory && !state.applyStatus && !state.applyOnlyUnassigned && filterHotelSelected?.id == UserSession.currentUser.hotel?.id) {
            return
        }
        lazyRow.item {
            // Filters are reset before loadIssues(true), so the reload runs with the cleared
            // filters.
            AlkFilterResetButton(
                onClick = {
                    viewModel.resetFilters()
                    viewModel.loadIssues(true)
                }
            )
        }
    }
}
