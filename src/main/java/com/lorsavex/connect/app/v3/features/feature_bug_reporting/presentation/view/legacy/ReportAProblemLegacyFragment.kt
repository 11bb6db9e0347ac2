/*
 * Hosts the bug-report Compose flow inside a fragment. When the view is created, it captures a
 * screenshot of the host activity. It then returns a ComposeView that runs
 * ReportAProblemNavigation with that screenshot and a back callback that pops the parent fragment
 * manager's back stack.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.lorsavex.connect.app.core.utils.screenshots.ScreenshotHelper
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.navigation.ReportAProblemNavigation
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ReportAProblemLegacyFragment : Hilt_ReportAProblemLegacyFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // This runs once for each view creation, before the ComposeView is built, so the same
        // screenshot is reused across recompositions.
        val screenshot = ScreenshotHelper(requireContext()).takeScreenshot(requireActivity())
        return ComposeView(requireContext()).apply {
            setContent {
                ReportAProblemNavigation(
                    onBackNavigation = {
                        parentFragmentManager.popBackStack()
                    },
                    screenshot
                )
            }
        }
    }
}
