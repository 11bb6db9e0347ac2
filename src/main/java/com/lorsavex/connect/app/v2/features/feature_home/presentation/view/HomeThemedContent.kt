/*
 * Wraps the home toolbar in the app theme and logs the shared notification badge count on each
 * composition.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme

internal class HomeThemedContent(
    private val sharedState: State<SharedState>,
    private val fragment: HomeFragment,
    private val view: View,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading sharedState.value here subscribes this composable, so a badge count change
        // recomposes the themed toolbar.
        Log.d("HomeFragment", "topBar" + sharedState.value.notificationsBadgeCount)
        LorsavexTheme {
            HomeToolbarContent(fragment, view).invoke()
        }
    }
}
