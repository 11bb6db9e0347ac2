/*
 * Shows the screen's themed centered top app bar titled with the approval-holidays string, whose
 * click callback forwards to the hosting activity's back dispatcher.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme

internal class ApprovalHolidaysThemedContent(
    private val fragment: ApprovalHolidaysFragment
) {

    @Composable
    fun Content() {
        LorsavexTheme {
            AlkCenterAlignedTopAppBar(
                title = stringResource(id = R.string.approval_holidays)
            ) {
                // requireActivity throws if the fragment is no longer attached when the callback
                // runs.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
