/*
 * Shows the team organisation list inside a modal bottom sheet layout, where a paged single-choice
 * filter for departments, hotels or jobs can slide up over the list. The list's openSheet callback
 * records which filter type was requested and then launches the sheet's show animation. On
 * recomposition, the sheet content picks its filter from that recorded type. Each filter sends
 * selections and search keywords to the view model and gets closeModal as its closeSheet callback.
 * An error toast is drawn over the list while the view model's operation error flag is true.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToast
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToastType
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedSingleOptionFilter
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel.TeamOrganisationViewModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel.model.FilterType

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Main composable screen for the Team Organisation feature.
 * This screen handles the display of the list of users and the application of filters.
 *
 * @param navHostController The navigation controller for the app.
 * @param viewModel The model that provides the data and logic for this screen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TeamOrgMainScreen(
    navHostController: NavHostController,
    viewModel: TeamOrganisationViewModel = hiltViewModel()
) {
    // Sheet show and hide are suspend calls, so they need this composition-bound scope; jobs still
    // running are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // With skipHalfExpanded set, show moves the sheet straight from Hidden to fully expanded, with
    // no half-expanded stop.
    val modalState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // The launched Job is returned, but the callers shown here ignore it.
    val openModal: () -> Job = {
        coroutineScope.launch {
            modalState.show()
        }
    }

    val closeModal: () -> Job = {
        coroutineScope.launch {
            modalState.hide()
        }
    }

    // Starts as null, so the sheet draws nothing until the first request. It is never reset on
    // close, so the last chosen filter stays composed inside the hidden sheet. Plain remember
    // keeps it only across recompositions, not across configuration changes.
    var displayedListFilterType: FilterType? by remember {
        mutableStateOf(null)
    }

    // This is the screen height in dp as an Int; below it caps the sheet at 85%, e.g. 800 gives a
    // 680 dp maximum.
    val screenSizeInDp = LocalConfiguration.current.screenHeightDp

    // The 1 dp minimum height keeps the sheet content from having zero height when the type is
    // null and the when below draws nothing.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .defaultMinSize(minHeight = 1.dp)
                    .heightIn(max = (screenSizeInDp * 0.85f).dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null type falls to the else branch and leaves the column empty.
                when(displayedListFilterType) {
                    // Paging items are collected only while this branch is composed. Switching to
                    // another type stops this collection and starts the other flow's.
                    FilterType.Department -> AlkModalPaginatedSingleOptionFilter(
                        items = viewModel.departmentsFlow.collectAsLazyPagingItems(),
                        filterTitle = stringResource(id = R.string.teamorg_filter_departments_text),
                        onItemSelected = { position ->
                            viewModel.onDepartmentFilterApplied(position)
                        },
                        onSearchKeywordChanged = { keyword ->
                            viewModel.onDepartmentSearchKeywordChanged(keyword)
                        },
                        closeSheet = { closeModal() }
                    )
                    // The same wiring as the department branch, fed by the view model's hotels
                    // flow and its hotel callbacks.
                    FilterType.Hotel -> AlkModalPaginatedSingleOptionFilter(
                        items = viewModel.hotels.collectAsLazyPagingItems(),
                        filterTitle = stringResource(id = R.string.teamorg_filter_site_text),
                        onItemSelected = { position ->
                            viewModel.onHotelFilterApplied(position)
                        },
                        onSearchKeywordChanged = { keyword ->
                            viewModel.onHotelSearchKeywordChanged(keyword)
                        },
                        closeSheet = { closeModal() }
                    )
                    // The same wiring again, for job titles.
                    FilterType.Job -> AlkModalPaginatedSingleOptionFilter(
                        items = viewModel.jobsFlow.collectAsLazyPagingItems(),
                        filterTitle = stringResource(id = R.string.job_title),
                        onItemSelected = { position ->
                            viewModel.onJobFilterApplied(position)
                        },
                        onSearchKeywordChanged = { keyword ->
                            viewModel.onJobSearchKeywordChanged(keyword)
                        },
                        closeSheet = { closeModal() }
                    )
                    else -> {}
                }
            }
        },
        sheetState = modalState,
        sheetShape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp
        ),
        sheetBackgroundColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.7f),
        content = {
            LorsavexTheme {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The type is assigned before openModal runs, so the sheet recomposes with the
                    // matching filter while its show animation starts.
                    TeamOrgList(
                        openSheet = { requestedType ->
                            displayedListFilterType = requestedType
                            openModal()
                        },
                        onResetFilters = {
                            viewModel.onResetFilters()
                        }
                    )
                }

                // This state is collected only while the lifecycle is at least STARTED. The toast
                // stays in composition as long as the flag is true and disappears once the view
                // model sets it back to false.
                if (viewModel.showOperationError.collectAsStateWithLifecycle().value) {
                    AlkGenericToast(
                        type = AlkGenericToastType.Error,
                        messageText = stringResource(id = R.string.evac_list_item_error_title),
                        subMessageText = stringResource(id = R.string.evac_list_item_error_message)
                    )
                }
            }
        }
    )
}
