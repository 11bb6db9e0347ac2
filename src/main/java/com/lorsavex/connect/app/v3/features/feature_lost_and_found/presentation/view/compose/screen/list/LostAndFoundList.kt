/*
 * Shows a paged list of lost-and-found items with a filter header above it and an add-item button
 * pinned below it. All data comes from the shared view model: the filter state and base filters
 * are collected with lifecycle awareness, and the items are collected as lazy paging items.
 * Tapping a row writes the item's id into the current back stack entry's saved state under
 * "itemSelected" and then navigates to the detail screen. The add button calls resetFiles on the
 * view model before navigating to the create screen. A team-org card dialog is drawn only while a
 * local flag is true.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.dialogs.AlkContainerDialog
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterListHeader
import com.lorsavex.connect.app.ui.compose.other.AlkItemLostStatusChip
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.navigation.LostAndFoundScreens
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.component.AlkTeamOrgCard

@Composable
fun LostAndFoundList(
    navHostController: NavHostController,
    lostAndFoundViewModel: LostAndFoundViewModel
) {
    // Survives recomposition through remember but not configuration changes; the dialog block
    // below reads it on every recomposition.
    val showCardDialog = remember { mutableStateOf(false) }
    // Nullable user passed to the card inside the dialog; it starts as null.
    val userInfo = remember { mutableStateOf<TeamOrgUserModel?>(null) }
    // Read only inside the empty-state lambda to choose between the unfiltered and filtered empty
    // views.
    val lostItemsFilterState = lostAndFoundViewModel.lostItemsFilterState.collectAsStateWithLifecycle()
    // The same paging items object feeds the list, so refreshes triggered by filter changes in the
    // view model show up here without extra wiring.
    val list = lostAndFoundViewModel.listItems.collectAsLazyPagingItems()

    if(showCardDialog.value){
        // Whatever boolean the dialog passes to onDismiss is stored as-is, so the dialog stays
        // open if it passes true and closes if it passes false.
        AlkContainerDialog(
            content = {
                AlkTeamOrgCard(model = userInfo.value)
            },
            onDismiss = { showCardDialog.value = it }
        )
    }

    // The column fills the width; the list's weight below takes the height left after the divider
    // and button box, keeping both at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.v3_list_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The filter header collects the base filters inside its own lambda, so changes to them
        // recompose only that slot. Resets and applied filters are sent straight to the view
        // model.
        AlkSimplePaginableList(
            filterList = {
                val baseFilters = lostAndFoundViewModel.filters.collectAsStateWithLifecycle()
                FilterListHeader(
                    baseFilters.value,
                    lostAndFoundViewModel.baseFilterListState,
                    onResetFilters = { lostAndFoundViewModel.onResetFilters() },
                    onFilterApplied = { type, item ->
                        lostAndFoundViewModel.onFilterApplied(type, item)
                    })
            },
            emptyStateComposable = {
                val noFiltersApplied =
                    lostItemsFilterState.value.hotels == null &&
                            lostItemsFilterState.value.status == null &&
                            lostItemsFilterState.value.locations == null &&
                            lostItemsFilterState.value.keyword.isNullOrEmpty()

                AlkEmptyView(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    image = if (noFiltersApplied) {
                        // Reached only when hotels, status and locations are all null and the
                        // keyword is null or empty. For example, a keyword of "" with nothing else
                        // set still counts as no filters.
                        R.drawable.empty_packs
                    } else {
                        // Any single set filter leads here. For example, a non-null status with
                        // everything else null gives the filtered empty image and text.
                        R.drawable.empty_filter
                    },
                    text = if (noFiltersApplied) {
                        R.string.lost_and_found_documents_no_results
                    } else {
                        R.string.lost_and_found_no_results_filtered
                    })
            },
            items = list,
            rowItemComposable = { bind, _ ->
                AlkRowItem(
                    title = bind.name ?: "",
                    topRightComposable = {
                        AlkItemLostStatusChip(status = bind.status)
                    },
                    subitemsList = listOfNotNull(
                        {
                            // listOfNotNull never drops anything here because lambda literals are
                            // never null, so every row always shows all three sub-items. A missing
                            // location name shows "-".
                            AlkRowItemText(
                                title = stringResource(R.string.location),
                                subtitle = bind.location?.name ?: "-"
                            )
                        },
                        {
                            // The creation timestamp is shown as the lost date in "dd/MM/yy"
                            // format, or "-" when it is null.
                            AlkRowItemText(
                                title = stringResource(R.string.lost_and_found_lost_date),
                                subtitle = bind.createdAt?.toDateString("dd/MM/yy") ?: "-"
                            )
                        },
                        {
                            // Same format and fallback as the lost date, using foundDate.
                            AlkRowItemText(
                                title = stringResource(R.string.lost_and_found_found_date),
                                subtitle = bind.foundDate?.toDateString("dd/MM/yy") ?: "-"
                            )
                        }
                    ),
                    onClick = {
                        // Hand the selected item's id over to the detail screen
                        navHostController.currentBackStackEntry?.savedStateHandle?.set(
                            "itemSelected",
                            bind.id
                        )
                        navHostController.navigate(
                            LostAndFoundScreens.LostAndFoundDetailScreen.route
                        )
                    }
                )
            },
            verticalPadding = 0.dp,
            modifier = Modifier.weight(1f),
        )
        // A 1 dp rule that separates the weighted list from the fixed button area.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.v3_neutral_02),
            thickness = 1.dp
        )
        Box(
            modifier = Modifier
                .background(Color.White)
                .padding(vertical = 24.dp, horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // resetFiles runs in the same click as navigation and before it, so the create screen
            // opens only after the view model's files have been reset.
            AlkButton(
                text = stringResource(R.string.lost_and_found_add_item),
                onClick = {
                    lostAndFoundViewModel.resetFiles()
                    navHostController.navigate(LostAndFoundScreens.LostAndFoundCreateScreen.route)
                }
            )
        }
    }
}
