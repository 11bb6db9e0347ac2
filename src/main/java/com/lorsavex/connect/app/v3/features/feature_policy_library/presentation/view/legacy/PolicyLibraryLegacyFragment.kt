/*
 * Hosts the library's Compose navigation inside a fragment. It hides the main tab bar when the
 * host is the tab activity. When the navigation asks to go back, it pops the parent fragment
 * manager's back stack.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.view.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.view.compose.navigation.LibrarysNavigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PolicyLibraryLegacyFragment : Hilt_PolicyLibraryLegacyFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                // The as? cast gives null under any other activity, so the tab bar call is skipped
                // there instead of crashing.
                val mainActivity = requireActivity() as? MainTabActivity
                // This screen hides the tab bar
                mainActivity?.showTabBar(false)

                // Going back pops the top entry of the parent fragment manager, not a screen
                // inside the Compose navigation.
                LibrarysNavigation(
                    onBackNavigation = {
                        parentFragmentManager.popBackStack()
                    }
                )
            }
        }
    }
}
