/*
 * Fills a LazyListScope with the checklist filter row: site, category, frequency and due-date
 * chips, then a reset button that appears only when something is filtered. The class keeps the
 * screen state, view model, coroutine scope, shared modal bottom sheet state and fragment, and
 * invoke adds one lazy item per control in a fixed order. The chips share one bottom sheet; a chip
 * tells the view model which filter it is for and then opens the sheet. The extension function
 * scrollableFiltersContent builds the class and invokes it on its receiver scope.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistModalFilter
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.HotelFilter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing Function1<LazyListScope, Unit> lets an instance be called like a LazyListScope
 * lambda. It holds no state of its own, so each call rebuilds the items from the values passed in.
 */
internal class ScrollableFiltersLazyRow (
    private val checklistState: ChecklistsState,
    private val hotelState: State<HotelFilter>,
    private val viewModel: ChecklistsViewModel,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val fragment: ChecklistsFragment
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item {
            val hotelFilter = hotelState.value
            // The site chip gets the State object itself rather than its value, so it reads the
            // current hotel filter when it composes.
            ChecklistsSiteFilterItem(
                hotelState = hotelState, viewModel = viewModel, scope = coroutineScope,
                modalBottomSheetState = modalBottomSheetState
            ).invoke(this)
        }
        lazyRow.item {
            ScrollableCategoryFilter(
                checklistState = checklistState, fragment = fragment, viewModel = viewModel,
                coroutineScope = coroutineScope, modalBottomSheetState = modalBottomSheetState
            ).invoke(this)
        }

        lazyRow.item {
            ScrollableFrequencyFilter(
                viewModel = viewModel, checklistState = checklistState, fragment = fragment,
                coroutineScope = coroutineScope, modalBottomSheetState = modalBottomSheetState
            ).invoke(this)
        }

        lazyRow.item {
            // The label comes from the selected due-date filter's name, with underscores turned
            // into spaces before capitalizeFirstLetter runs; for example, a name A_B becomes "A
            // B". If no date filter is set, or the helper returns null, the generic due-date
            // string is shown.
            val filterDate =
                fragment.capitalizeFirstLetter(checklistState.dateFilter?.name?.replace("_", " "))
                    ?: (fragment.getString(R.string.due_date))

            // The filter type must be set before the sheet opens, so the shared bottom sheet knows
            // to show the due-date options.
            AlkFilterButton(filterDate, checklistState.applyDate, false, onFilterClicked = {
                viewModel.onFilterChanged(ChecklistModalFilter.DUEDATE)
                coroutineScope.launch {
                    // show() suspends while the sheet animates, so it runs in the screen's
                    // coroutine scope and the click handler returns at once.
                    modalBottomSheetState.show()
                }
            })
        }

        // The reset button is shown only when a filter is applied or another hotel is selected
        val resetVisibility = (checklistState.applyCategory ||
                checklistState.applyFreq || checklistState.applyDate || hotelState.value.hotelId != UserSession.currentUser.hotel?.id?:"")
        // The elvis binds tighter than !=, so a user with no hotel is compared as an empty id; any
        // selected non-empty hotelId then counts as a change. The reset item is added last and
        // only when this holds, so the row's item count varies.
        if (resetVisibility) {
            lazyRow.item {
                Box(
                    modifier = Modifier
                        .height(32.dp)
                        .wrapContentWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // Filters are reset before getChecklists is called, so the reload is requested
                    // after the filters have been cleared.
                    TextButton(onClick = {
                        viewModel.resetFilters()
                        viewModel.getChecklists()
                    }
                    ) {
                        Text(
                            text = fragment.getString(R.string.reset),
                            color = colorResource(R.color.v3_blue_06),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = openSansFamily,
                            lineHeight = 16.sp
                        )
                    }
                }
            }
        }
    }
}

/** The filter chips above the checklist list: site, category, frequency, due date and reset. */
internal fun LazyListScope.scrollableFiltersContent(
    checklistState: ChecklistsState,
    filterScrollState: State<HotelFilter>,
    viewModel: ChecklistsViewModel,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
    fragment: ChecklistsFragment
) = ScrollableFiltersLazyRow(
    checklistState, filterScrollState, viewModel, coroutineScope, modalBottomSheetState, fragment
).invoke(this)
