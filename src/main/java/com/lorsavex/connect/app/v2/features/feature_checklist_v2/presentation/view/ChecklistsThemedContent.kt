/*
 * Renders the checklist screen's top app bar inside the app theme, with its title taken from
 * resources. The navigation click either replaces the screen with the main tab activity when the
 * fragment has a deep-link tag, or pops the parent fragment back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

/**
 * The themed top app bar of [ChecklistsFragment]. Its navigation click leaves the screen
 * the same way as the back button does.
 */
class ChecklistsThemedContent(
    private val fragment: ChecklistsFragment,
    private val composeView: ComposeView,
) {
    @Composable
    fun content() {
        LorsavexTheme {
            AlkCenterAlignedTopAppBar(
                title = stringResource(id = R.string.checklists),
                navigationOnClick = {
                    if (fragment.deepLinkTag != null) {
                        // When the fragment has a deep-link tag, the host activity is finished and
                        // MainTabActivity is started in its place. The finish is skipped when the
                        // fragment has no activity.
                        fragment.activity?.finish()
                        val intent = Intent(composeView.context, MainTabActivity::class.java)
                        fragment.startActivity(intent)
                    } else {
                        // Otherwise the fragment returns to the previous entry on its parent's
                        // back stack.
                        fragment.parentFragmentManager.popBackStack()
                    }
                },
            )
        }
    }
}
