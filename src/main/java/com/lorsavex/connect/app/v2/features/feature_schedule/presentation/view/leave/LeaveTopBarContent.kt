/*
 * Top bar for the leave screen, showing the leave request title. Back goes to the navigation graph
 * first. Only when the graph has no earlier entry does it pop the activity's fragment back stack
 * instead.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar

internal class LeaveTopBarContent(
    private val navHostController: NavHostController,
    private val activity: AppCompatActivity?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlkCenterAlignedTopAppBar(
            title = stringResource(id = R.string.leave_request_title),
            onBackClick = {
                if (navHostController.previousBackStackEntry != null) {
                    navHostController.popBackStack()
                } else {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        )
    }
}
