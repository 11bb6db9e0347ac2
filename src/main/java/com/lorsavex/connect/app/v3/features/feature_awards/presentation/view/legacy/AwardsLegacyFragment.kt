/*
 * Hosts the awards Compose navigation in a plain fragment. onCreateView returns a ComposeView. Its
 * content hides the main tab bar and starts AwardsNavigation with a back callback that pops the
 * parent fragment manager.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.compose.navigation.AwardsNavigation
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opens the awards feature (voting processes, nominees, my vote) inside the main content of the
 * host activity; leaving the flow pops this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class AwardsLegacyFragment : Hilt_AwardsLegacyFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // The tab bar call sits inside the composable content, so it runs at each composition
            // of this root. If the host is not MainTabActivity, the as? cast yields null and the
            // call is skipped.
            setContent {
                (requireActivity() as? MainTabActivity)?.showTabBar(false)
                AwardsNavigation(onBackNavigation = { parentFragmentManager.popBackStack() })
            }
        }
    }
}
