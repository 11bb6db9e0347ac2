/*
 * Top bar for the unscheduled filter screen. It shows the filters title, and its back action pops
 * the fragment's parent back stack, which leaves the filter screen.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar

@Composable
fun UnscheduledFilterTopBar(
    fragment: UnscheduledFilterFragment
) {
    AlkCenterAlignedTopAppBar(
        title = stringResource(R.string.checklists_filters_title),
        onBackClick = { fragment.parentFragmentManager.popBackStack() }
    )
}
