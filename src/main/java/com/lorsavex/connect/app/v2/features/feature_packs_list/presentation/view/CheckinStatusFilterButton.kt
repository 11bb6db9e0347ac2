/*
 * Draws the check-in status filter chip from the shared UI state and wires its click to
 * CheckinStatusFilterClick, which selects CHECKIN_STATUS and then opens the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListUIState
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListViewModel
import kotlinx.coroutines.Job

internal class CheckinStatusFilterButton(
    private val uiPackState: State<PacksListUIState>,
    private val packsListViewModel: PacksListViewModel,
    private val openSheet: () -> Job
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Recomposes on state change because it reads uiPackState.value; with no check-in status
        // or no description, the label uses the packs_filter_status string.
        val text = uiPackState.value.filterPackCheckinStatus?.description?.beautifulPrint()
            ?: stringResource(R.string.packs_filter_status)
        AlkFilterButton(
            labelText = text,
            hasSelectedValue = uiPackState.value.filterPackCheckinStatus?.description != null,
            onFilterClicked = CheckinStatusFilterClick(packsListViewModel, openSheet)
        )
    }
}
