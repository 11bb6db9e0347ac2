/*
 * Draws the location chip from the state passed in at construction, labelling it with the selected
 * room when there is one. Taps go to ScrollableFilterRoomClick with the same view model and
 * callback.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesViewModel

// Location filter chip showing the selected room's name, if any.
internal class ScrollableFilterRoomItem(
    private val state: MaintenanceIssuesState,
    private val viewModel: MaintenanceIssuesViewModel,
    private val openModalFilter: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // With no room selected, the chip shows the localized location text and is not
        // highlighted. A selected room whose name is null gives an empty label but is still
        // highlighted, because highlighting checks only selectedRoom.
        AlkFilterButton(
            labelText = if (state.selectedRoom == null) {
                stringResource(R.string.location)
            } else {
                state.selectedRoom?.name ?: ""
            },
            hasSelectedValue = state.selectedRoom != null,
            onFilterClicked = ScrollableFilterRoomClick(viewModel, openModalFilter),
        )
    }
}
