/*
 * Builds the detail screen's centered top bar with one History action and a back button, each
 * wired to a callback object that holds the fragment.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.compose.toolbar.AlkToolbarAction

@Composable
internal fun ChecklistsDetailToolbarContent(fragment: ChecklistsDetailFragment) {
    // The title is read through fragment.getString rather than stringResource, and fresh click
    // objects are built on every recomposition.
    AlkCenterAlignedTopAppBar(
        title = fragment.getString(R.string.checklist_details),
        actions = listOf(
            AlkToolbarAction(
                title = stringResource(R.string.history),
                icon = R.drawable.time,
                onClick = ChecklistsDetailHistoryClick(fragment)
            )
        ),
        onBackClick = ChecklistsDetailBackClick(fragment)
    )
}
