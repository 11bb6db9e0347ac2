/*
 * Renders the concierge package screen: a paged, filterable list of packages above a button for
 * adding a new one. Paged items and filter state are read from the view model, and filter resets
 * and applications are passed back to it. Tapping a row stores that package in the view model
 * before navigating to the details route, so the details screen can read the selection from there.
 * getChipText turns each row's package type into a localized label.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.date.string.formatDate
import com.lorsavex.connect.app.graphql.type.ConciergePackageType
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.buttons.AlkPrimaryButton
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterListHeader
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.navigation.ConciergeScreen
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel.ConciergePackagesViewModel

/**
 * The column stacks three children. The list takes all remaining height through weight(1f), so the
 * divider and the add button stay at the bottom.
 */
@Composable
fun ConciergeListScreen(
    navHostController: NavHostController,
    conciergeViewModel: ConciergePackagesViewModel
) {
    // The view model's paging flow becomes LazyPagingItems here, which fetch further pages as the
    // list scrolls. It is collected once and handed to the list.
    val listItems = conciergeViewModel.listItems.collectAsLazyPagingItems()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The filter header gets the available options from filters and the applied ones from
        // baseFilterListState. When no rows load, the empty view checks that same applied-filter
        // state. With no filters applied it shows the plain empty image and text; otherwise it
        // shows the filter variants, telling the user that filtering caused the empty result. Each
        // row shows "-" when guestName is null.
        AlkSimplePaginableList(
            filterList = {
                FilterListHeader(
                    list = conciergeViewModel.filters.collectAsStateWithLifecycle().value,
                    filterState = conciergeViewModel.baseFilterListState,
                    onResetFilters = {
                        conciergeViewModel.onResetFilters()
                    },
                    onFilterApplied = { typeFilter, item ->
                        conciergeViewModel.onFilterApplied(typeFilter, item)
                    }
                )
            },
            items = listItems,
            emptyStateComposable = {
                AlkEmptyView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    image = if (conciergeViewModel.baseFilterListState.collectAsStateWithLifecycle().value.isEmpty()) R.drawable.empty_suppliers else R.drawable.empty_filter,
                    text = if (conciergeViewModel.baseFilterListState.collectAsStateWithLifecycle().value.isEmpty()) R.string.concierge_empty_list else R.string.concierge_empty_list_with_filter
                )
            },
            rowItemComposable = { item, _ ->
                AlkRowItem(
                    title = item.guestName ?: "-",
                    subitemsList = listOf(
                        {
                            // A null guest location passes a null subtitle straight to
                            // AlkRowItemText.
                            AlkRowItemText(
                                title = stringResource(id = R.string.concierge_guest_location),
                                subtitle = item.guestLocation?.name
                            )
                        },
                        {
                            // The arrival timestamp is formatted by formatDate before it is shown.
                            AlkRowItemText(
                                title = stringResource(R.string.concierge_arrival_date),
                                subtitle = formatDate(item.arrivedAt)
                            )
                        },
                        {
                            // Any package type not matched in getChipText produces an empty
                            // subtitle.
                            AlkRowItemText(
                                title = stringResource(R.string.concierge_type),
                                subtitle = getChipText(item.packageType)
                            )
                        }
                    ),
                    topRightComposable = {
                        ConciergeStatusLabel(
                            statusLabelType = item.status
                        )
                    },
                    onClick = {
                        conciergeViewModel.setSelectedConciergePackage(item)
                        navHostController.navigate(ConciergeScreen.Details.route)
                    }
                )
            },
            modifier = Modifier
                .weight(1f)
                .background(colorResource(id = R.color.v3_list_background))
        )

        // Separates the scrolling list from the fixed button area below it.
        HorizontalDivider(color = colorResource(id = R.color.v3_neutral_02))

        // Opens the create route without changing any view model state, unlike a row tap, which
        // sets the selected package first.
        AlkPrimaryButton(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp),
            text = stringResource(id = R.string.concierge_add_a_package),
            iconLeft = R.drawable.ic_add,
            onClick = {
                navHostController.navigate(ConciergeScreen.Create.route)
            }
        )
    }
}

@Composable
fun getChipText(status: ConciergePackageType): String =
    when (status) {
        // Each listed type maps to its own string resource.
        ConciergePackageType.LETTER -> stringResource(id = R.string.concierge_letter)
        ConciergePackageType.PARCEL -> stringResource(id = R.string.concierge_parcel)
        ConciergePackageType.LARGE_PACKAGE -> stringResource(id = R.string.concierge_large_package)
        ConciergePackageType.LUGGAGE -> stringResource(id = R.string.concierge_luggage)
        ConciergePackageType.DRY_CLEANING -> stringResource(id = R.string.concierge_dry_cleaning)
        // Any value of the type outside the six listed falls through to the else branch and
        // returns an empty string.
        ConciergePackageType.OTHER -> stringResource(id = R.string.concierge_other)
        else -> ""
    }
