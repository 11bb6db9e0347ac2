/*
 * Shows the site filter inside a modal bottom sheet. Hotels come from the view model as paged
 * data, a picked hotel goes back to the view model, and closing hides the sheet through the passed
 * coroutine scope. The paging flow is collected here during composition, so it is only collected
 * while this composable is shown.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedSingleOptionFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TeamOrgFilter(
    viewModel: MaintenanceRoomsDashboardViewModel,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
) {
    // Gives the column at least 1 dp of height, even when the filter draws nothing for an empty
    // list.
    Column(Modifier.defaultMinSize(minHeight = 1.dp)) {
        // Hiding the sheet is a suspend call, so it is launched on the passed scope rather than
        // run in the click handler; the empty slot is left blank.
        AlkModalPaginatedSingleOptionFilter(
            items = viewModel.hotels.collectAsLazyPagingItems(),
            filterTitle = stringResource(id = R.string.teamorg_filter_site_text),
            onItemSelected = { hotel -> viewModel.onHotelFilterApplied(hotel) },
            closeSheet = { coroutineScope.launch { modalBottomSheetState.hide() } },
            emptyComposable = { },
        )
    }
}
