/*
 * Shows a full-height bottom sheet that lets the user pick a value for one list filter and hands
 * the picked value back to the caller. The filterType decides which picker composable fills the
 * sheet. Each picker is seeded from the matching list in filterState: single pickers get its first
 * element and multi pickers get the whole list. Every picker's result goes back through
 * onFilterApplied together with the same filterType, so one callback can serve all filters.
 * Closing runs in one of two ways: some paths call onDismiss at once, while the close paths first
 * animate the sheet away with sheetState.hide() and call onDismiss when that coroutine completes.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.graphql.type.LostItemStatus
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.ui.compose.modal.filters.calendar.AlkModalCalendarFilter
import com.lorsavex.connect.app.ui.compose.modal.filters.calendar.AlkModalRangeCalendarFilter
import com.lorsavex.connect.app.ui.compose.modal.filters.conciegepackagestatus.AlkModalSingleEnumFilter
import com.lorsavex.connect.app.ui.compose.modal.filters.supplier_type.AlkSupplierTypeModalFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_area.view.AlkModalSingleHousekeepingAreaFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_status.view.AlkModalSingleHousekeepingStatusFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.locations.view.AlkModalSingleLocationFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.site.view.AlkModalHotelMultiFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.site.view.AlkModalSingleSiteFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.tags.view.AlkModalTagsMultiFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.user.view.AlkModalUserFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.user.view.AlkModalUserMultiFilter
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The caller owns visibility. The sheet is composed only while show is true, and onDismiss is its
 * only signal that the sheet should go away, so the caller must clear show there or the sheet
 * stays on screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalFilter(
    show: Boolean,
    filterType: FilterType,
    onDismiss: () -> Unit,
    filterState: BaseListFilterState,
    onFilterApplied: (FilterType, Any?) -> Unit,
) {
    // With partial expansion skipped, the sheet opens straight to full height and hide() moves it
    // directly to hidden, with no half-open stop in between.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // This scope is tied to this composition. It lets the non-suspending click callbacks below run
    // the suspending sheetState.hide(), and its coroutines are cancelled if ModalFilter leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    // The height cap is 90% of the screen height in dp and is used as the sheet's heightIn
    // maximum. For example, an 800 dp tall screen caps the sheet at 720 dp, so a long list scrolls
    // instead of covering the whole screen.
    val screenHeight = configuration.screenHeightDp * 0.9f

    // Use a stable key based on the filter type - avoid creating new LazyListState on every recomposition
    // This ensures each filter type has its own stable LazyListState that persists across recompositions
    val filterListStates = remember { mutableStateOf<Map<String, LazyListState>>(emptyMap()) }
    // Try to get existing LazyListState or create a new one for this filter type
    // Use filterType.toString() as key - each filter type gets its own unique LazyListState
    val filterTypeKey = filterType.toString()
    // The lookup is keyed by filterType.toString(). On a miss, a new LazyListState is created and
    // stored, so later recompositions with the same filter type find that same instance and its
    // scroll position is kept. Two filter types whose toString() results are equal would share one
    // list state. Only the Location and Site pickers are given this state.
    val selectedFilterListState = filterListStates.value[filterTypeKey]
        ?: LazyListState().also {
            // The map is replaced by a copy with the new entry added rather than changed in place.
            // That gives the state holder a new value to hold.
            filterListStates.value = filterListStates.value + (filterTypeKey to it)
        }

    // sheetState, the scope and the list-state map are all remembered outside this check. They
    // therefore survive while the sheet is hidden and are reused when show turns true again.
    if (show) {
        // The sheet's own window insets are set to zero. The inner Column adds the navigation-bar
        // padding itself instead.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(max = screenHeight.dp),
            sheetState = sheetState,
            containerColor = Color.White,
            windowInsets = WindowInsets(0)
        ) {
            // The bottom padding equals the navigation bar height, so the picker's last rows and
            // buttons are not drawn under the system navigation bar.
            Column(
                modifier = Modifier.padding(
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Each branch wraps the picker's result so that onFilterApplied receives the
                // current filterType together with the value the picker produced. The value is
                // typed as Any?, so the caller must know which type each filter yields.
                when (filterType) {
                    is FilterType.Location -> {
                        // A location can only be picked within a site. If siteFilter is empty or
                        // its first entry has a null id, return@Column leaves the column's content
                        // early, and the sheet opens with nothing inside it.
                        val siteId = filterState.siteFilter.firstOrNull()?.id ?: return@Column
                        // Only the first location in locationsFilter counts as the current choice;
                        // a null id means no location is preselected. Applying calls onDismiss
                        // right away without the hide animation, while closing hides the sheet
                        // first and dismisses once hiding completes.
                        AlkModalSingleLocationFilter(
                            lazyListState = selectedFilterListState,
                            selectedSiteId = siteId,
                            selectedLocationId = filterState.locationsFilter.firstOrNull()?.id,
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }

                    is FilterType.Site -> {
                        // A null id here means no site is preselected. Unlike the Location branch,
                        // an empty site filter still shows the picker.
                        val selectedSiteId = filterState.siteFilter.firstOrNull()?.id
                        
                        // The site picker gets its own remembered list state, because the key is
                        // Site's toString() and not Location's.
                        AlkModalSingleSiteFilter(
                            lazyListState = selectedFilterListState,
                            selectedSiteId = selectedSiteId,
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }

                    // The enum's $UNKNOWN entry is filtered out, so it is never offered as a
                    // choice. The remaining entries keep the enum's declaration order.
                    FilterType.LostAndFoundStatus -> {
                        // The current status is the first element of lostAndFoundStatusFilter, or
                        // null if that list is empty. The title and labels come from string
                        // resources and label composables, not from the enum names.
                        AlkModalSingleEnumFilter(
                            filterTitle = stringResource(R.string.status ),
                            filterValues = LostItemStatus.values().toList().filter { it != LostItemStatus.`$UNKNOWN` },
                            getLabel = { LostItemStatusLabel(it) },
                            selected = filterState.lostAndFoundStatusFilter.firstOrNull(),
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }

                    // Unlike most other branches, applying here also animates the sheet closed
                    // before onDismiss runs. As a result, applying and closing end the sheet the
                    // same way. No list state is passed to this picker.
                    FilterType.HousekeepingStatus -> {
                        AlkModalSingleHousekeepingStatusFilter(
                            selectedStatusId = filterState.housekeepingStatusFilter.firstOrNull()?.id,
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }

                    FilterType.HousekeepingArea -> {
                        // When no area is selected, the picker receives an empty string rather
                        // than null, because its parameter is given a non-null value here.
                        AlkModalSingleHousekeepingAreaFilter(
                            selectedAreaId = filterState.housekeepingAreaFilter.firstOrNull()?.id ?: "",
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }

                    FilterType.Keyword -> {

                    }

                    FilterType.ShowDeleted -> {

                    }

                    FilterType.SupplierCategory -> {
                        // The current supplier category id is passed positionally as the first
                        // argument and is null when none is chosen.
                        AlkSupplierTypeModalFilter(
                            filterState.supplierCategoryFilter.firstOrNull()?.id,
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }
                    
                    is FilterType.AuthorisedBy -> {
                        // Use AlkModalUserFilter for AuthorisedBy
                        AlkModalUserFilter(
                            selectedUserId = filterState.authorisedByFilter.firstOrNull()?.id,
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }
                    
                    is FilterType.GivenBy -> {
                        // GivenBy, AuthorisedBy and ReturnedTo all use the same single-user
                        // picker, each seeded from its own filter list. The caller can tell the
                        // results apart only by the filterType sent with each value.
                        AlkModalUserFilter(
                            selectedUserId = filterState.givenByFilter.firstOrNull()?.id,
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }
                    
                    is FilterType.ReturnedTo -> {
                        // The preselected user is the first entry of returnedToFilter, or null if
                        // that list is empty.
                        AlkModalUserFilter(
                            selectedUserId = filterState.returnedToFilter.firstOrNull()?.id,
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }

                    FilterType.DateRange -> {
                        // With no stored range, the default runs from six months before now to six
                        // months after now, each end built from a fresh Calendar. For example, on
                        // the 31st of a month the start can land on the last day of a shorter
                        // month, because Calendar.add clamps the day. This default is recomputed
                        // on every recomposition, so its ends move with the clock.
                        AlkModalRangeCalendarFilter(
                            filterTitle = stringResource(R.string.date),
                            selectedUserDay = filterState.rangeDate.firstOrNull()?.dateRange ?: Pair(Calendar.getInstance().apply { add(Calendar.MONTH, -6) }.time, Calendar.getInstance().apply { add(Calendar.MONTH, 6) }.time),
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }

                    FilterType.ConciergePackageStatus -> {
                        // This follows the same pattern as the lost-and-found status branch:
                        // $UNKNOWN is excluded, labels come from a label composable, and the first
                        // stored status is the preselection.
                        AlkModalSingleEnumFilter(
                            filterTitle = stringResource(R.string.concierge_package_status_filter_title ),
                            filterValues = ConciergePackageStatus.values().toList().filter { it != ConciergePackageStatus.`$UNKNOWN` },
                            getLabel = { ConciergePackageStatusLabel(it) },
                            selected = filterState.conciergePackageStatusFilter.firstOrNull(),
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )

                    }

                    FilterType.Date -> {
                        // Unlike the range filter, a single date has no default. A null
                        // preselection is passed straight to the calendar.
                        AlkModalCalendarFilter(
                            filterTitle = stringResource(R.string.date),
                            selectedUserDay = filterState.date.firstOrNull()?.date,
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }

                    FilterType.CreatedBy -> {
                        // This is a multi-select picker, so it receives the whole createdByFilter
                        // list instead of only its first element. An empty list means no users are
                        // preselected.
                        AlkModalUserMultiFilter(
                            label = stringResource(R.string.created_by),
                            selectedUsers = filterState.createdByFilter,
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }

                    FilterType.PublicOnly -> {
                    }

                    FilterType.RestrictedTo -> {
                        // The whole restrictedToFilter list is passed as the current selection,
                        // along with a fixed one-element productsSpecific list that is sent to the
                        // hotel picker unchanged.
                        AlkModalHotelMultiFilter(
                            label = stringResource(R.string.restricted_to),
                            productsSpecific = listOf("library_all"),
                            selectedHotels = filterState.restrictedToFilter,
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )

                    }

                    FilterType.Tags -> {
                        // Tags are also multi-select. The full tagsFilter list seeds the picker,
                        // and the applied result is forwarded with FilterType.Tags before the
                        // sheet is dismissed without animation.
                        AlkModalTagsMultiFilter(
                            label = stringResource(R.string.tags ),
                            selectedTags = filterState.tagsFilter,
                            onFilterApplied = {
                                onFilterApplied(filterType, it)
                                onDismiss()
                            },
                            closeSheet = {
                                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                            }
                        )
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
