/*
 * Hosts the Compose concierge navigation inside a fragment, so fragment-based screens can open it;
 * each onCreateView builds a new ComposeView.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.navigation.ConciergeNavigation

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ConciergeLegacyFragment : Hilt_ConciergeLegacyFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                // The back callback pops the parent fragment manager's back stack, so leaving the
                // navigation removes this whole fragment.
                ConciergeNavigation({ parentFragmentManager.popBackStack() })
            }
        }
    }

}
