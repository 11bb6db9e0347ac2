/*
 * Renders the housekeeping room list as a paged Compose list fed by HousekeepingViewModel, with a
 * filter header, an empty state and one row per room. Paged rooms flow from listItems into
 * AlkSimplePaginableList. The filters and baseFilterListState flows drive the header and choose
 * the empty-state art. The view model's sideEffectFlow is turned into error or success boxes on
 * the hosting activity. Tapping a row stores the room id in the list's back stack entry and then
 * navigates to the details route.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.screen.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.graphql.type.PropertyRoomStatusEnum
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.dialogs.AlkContainerDialog
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterListHeader
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.component.HousekeepingReasonChip
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.navigation.HousekeepingScreens
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.screen.detail.getIcon
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel.HousekeepingViewModel
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel.model.FilterType
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.component.AlkTeamOrgCard

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

import androidx.navigation.NavHostController

/**
 * Reads all its data from the passed view model. Each flow is collected with lifecycle awareness,
 * so recomposition follows the view model's state.
 */
@Composable
fun HousekeepingList(
    navHostController: NavHostController,
    housekeepingViewModel: HousekeepingViewModel,
    openSheet: (FilterType) -> Job,
    onResetFilters: () -> Unit
) {
    // Both holders are remembered, so the dialog's visibility and the chosen user survive
    // recomposition but not leaving the composition.
    val showCardDialog = remember { mutableStateOf(false) }
    val selectedUser = remember { mutableStateOf<TeamOrgUserModel?>(null) }
    // Only isEmpty() is read from this state. It decides whether the empty view shows the plain
    // empty art and text or the filtered-empty variant.
    val lostItemsFilterState =
        housekeepingViewModel.baseFilterListState.collectAsStateWithLifecycle()

    // The dialog is composed only while the flag is true. onDismiss writes back whatever boolean
    // the dialog passes, so the dialog controls its own closing.
    if (showCardDialog.value) {
        AlkContainerDialog(content = {
            AlkTeamOrgCard(
                model = selectedUser.value
            )
        }, onDismiss = {
            showCardDialog.value = it
        })
    }

    LaunchedEffect(Unit) {
        housekeepingViewModel.roomStatuses.collectLatest {

        }
    }

    val context = LocalContext.current
    // The activity is used both as the cast target for the message boxes and as the source of the
    // localized titles.
    val activity = context.findActivity()

    // Only failure and success effects produce UI; every other effect type falls into the empty
    // branch. If the activity is not a MainTabActivity, the as? cast yields null and no box is
    // shown.
    SingleEventEffect(
        sideEffectFlow = housekeepingViewModel.sideEffectFlow,
        collector = { sideEffect ->
            when (sideEffect) {
                is SideEffect.OperationFailure -> {
                    (activity as? MainTabActivity)?.showErrorBox(
                        activity.getString(R.string.error),
                        sideEffect.message
                    )
                }

                is SideEffect.OperationSuccess -> {
                    (activity as? MainTabActivity)?.showSuccessBox(
                        activity.getString(R.string.success),
                        sideEffect.message
                    )
                }

                else -> {}
            }
        }
    )

    // The column fills the width, and the list inside takes the remaining height through
    // weight(1f).
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.v3_list_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The paging items are collected here and handed to the list, which handles paging loads
        // and the empty state.
        val items = housekeepingViewModel.listItems.collectAsLazyPagingItems()
        // Each row derives a status key from the status name by lowercasing it with the default
        // locale and replacing spaces with underscores; for example "Out Of Order" becomes
        // "out_of_order". That key goes to PropertyRoomStatusEnum.safeValueOf to pick the chip
        // icon, while the chip text keeps the original name. In the header, filter changes and
        // resets are forwarded straight to the view model.
        AlkSimplePaginableList<HousekeepingRoomModel>(
            filterList = {
                val allFilters = housekeepingViewModel.filters.collectAsStateWithLifecycle().value
                FilterListHeader(
                    list = allFilters,
                    filterState = housekeepingViewModel.baseFilterListState,
                    onResetFilters = {
                        housekeepingViewModel.onResetFilters()
                    },
                    onFilterApplied = { filter, value ->
                        housekeepingViewModel.onFilterApplied(
                            filterType = filter,
                            any = value
                        )
                    }
                )
            },
            items = items,
            emptyStateComposable = {
                AlkEmptyView(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    image = if (lostItemsFilterState.value.isEmpty()) R.drawable.empty_packs else R.drawable.empty_filter,
                    text = if (lostItemsFilterState.value.isEmpty()) R.string.housekeeping_empty_list else R.string.housekeeping_empty_list_with_filter
                )
            },
            rowItemComposable = { maintenance, _ ->
                val status = maintenance.status?.name?.lowercase(Locale.getDefault())?.replace(" ", "_")
                val roomStatus = PropertyRoomStatusEnum.safeValueOf(status)

                AlkRowItem(
                    title = maintenance.name ?: "",
                    topRightComposable = {
                        HousekeepingReasonChip(
                            isEnabled = true,
                            colour = maintenance.status?.colour,
                            icon = roomStatus.getIcon(),
                            text = maintenance.status?.name ?: "",
                            compressedView = true,
                            onSelected = {

                            }
                        )
                    },
                    subitemsList = listOfNotNull(
                        {
                            // Capitalizes only the first character of frontOfficeStatus, so
                            // "occupied" becomes "Occupied" and "OCCUPIED" stays unchanged. A null
                            // status shows "-".
                            val guestName = maintenance.frontOfficeStatus?.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            } ?: "-"

                            AlkRowItemText(
                                title = stringResource(R.string.housekeeping_front_office_status),
                                subtitle = guestName
                            )
                        },
                        {
                            // Same capitalization as above, applied to houseKeepingStatus. "dirty"
                            // becomes "Dirty", and null falls back to "-".
                            val reservationStatus = maintenance.houseKeepingStatus?.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            } ?: "-"

                            AlkRowItemText(
                                title = stringResource(R.string.housekeeping_reservation_status),
                                subtitle = reservationStatus
                            )
                        }
                    )
                ) {
                    // The room id must be written before navigate. At this point the current entry
                    // is still the list screen; after navigate, the current entry would be the
                    // details screen. If there is no current entry, nothing is stored, but
                    // navigation still happens.
                    navHostController.currentBackStackEntry?.savedStateHandle?.set(
                        "roomSelected",
                        maintenance.id
                    )
                    // Navigates by the route string only. The selected room travels through the
                    // saved state set above, not through route arguments.
                    navHostController.navigate(HousekeepingScreens.HousekeepingDetailsScreen.route)
                }
            },
            verticalPadding = 0.dp,
            modifier = Modifier.weight(1f)
        )
    }
}
