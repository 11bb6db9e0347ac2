/*
 * Composes the clock-in screen's centered top app bar, titled from the clockin string resource,
 * whose navigation action pops the parent back stack.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar

internal class ClockInTopBarContent(private val fragment: ClockInFragment) : Function0<Unit> {
    @Composable
    override fun invoke() {
        AlkCenterAlignedTopAppBar(
            title = fragment.resources.getString(R.string.clockin),
            navigationAction = PopBackStackAction(fragment),
        )
    }
}
