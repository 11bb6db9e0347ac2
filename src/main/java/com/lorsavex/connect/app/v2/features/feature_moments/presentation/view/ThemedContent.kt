package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme

// Themed top app bar whose navigation icon pops the fragment back stack
internal class ThemedContent(private val fragment: MomentsListFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // LorsavexTheme gives the bar its theme values. The nav click reads parentFragmentManager,
        // which throws if the fragment is not attached to a manager.
        LorsavexTheme {
            AlkCenterAlignedTopAppBar(
                title = stringResource(R.string.moments_title),
                onBackClick = { fragment.parentFragmentManager.popBackStack() }
            )
        }
    }
}
