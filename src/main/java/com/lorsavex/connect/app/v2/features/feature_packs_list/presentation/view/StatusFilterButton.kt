/*
 * Draws the status filter chip from the shared UI state and routes its click through
 * StatusFilterClick, which selects STATUS and then opens the sheet.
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

internal class StatusFilterButton(
    private val uiPackState: State<PacksListUIState>,
    private val packsListViewModel: PacksListViewModel,
    private val openSheet: () -> Job
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Reading uiPackState.value subscribes this composable to state changes; a missing status
        // or description shows the packs_filter_status string instead.
        val text = uiPackState.value.filterPackStatus?.description?.beautifulPrint()
            ?: stringResource(R.string.packs_filter_status)
        // A new StatusFilterClick is built on every recomposition.
        AlkFilterButton(
            labelText = text,
            hasSelectedValue = uiPackState.value.filterPackStatus?.description != null,
            onFilterClicked = StatusFilterClick(packsListViewModel, openSheet)
        )
    }
}
