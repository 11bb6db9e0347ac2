/*
 * Hosts the housekeeping Compose navigation in a plain fragment. Its content hides the main tab
 * bar, when the host is MainTabActivity, and starts HousekeepingNavigation with a back callback
 * that pops the parent fragment manager.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.navigation.HousekeepingNavigation
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opens the housekeeping room list and room details; leaving the flow pops this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class HousekeepingLegacyFragment : Hilt_HousekeepingLegacyFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // The tab bar call is inside the composable lambda, so it repeats on each composition
            // of this root, not once per view.
            setContent {
                (requireActivity() as? MainTabActivity)?.showTabBar(false)
                HousekeepingNavigation(onBackNavigation = { parentFragmentManager.popBackStack() })
            }
        }
    }
}
