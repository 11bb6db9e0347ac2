package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.screen.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText

/**
 * The lambda is built once when this object initializes, so every reader of noTasksRow gets the same
 * instance.
 */
internal object ComposableSingletons_HousekeepingDetailsScreenKt {
    // Row shown when the housekeeping details have no tasks
    val noTasksRow: @Composable () -> Unit = {
        AlkRowItemText(title = "", subtitle = stringResource(R.string.housekeeping_no_tasks))
    }
}
