/*
 * Shows the evacuation list screen inside a Hilt-injected fragment by returning a ComposeView
 * instead of inflating a layout. The content is themed with LorsavexTheme and laid out by a
 * Scaffold on a white background. The top bar is a centered app bar with a localized title, and
 * EvacuationBaseScreen fills the body.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.legacy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.EvacuationBaseScreen
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class EvacuationLegacyListFragment: Hilt_EvacuationLegacyListFragment() {

    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The superclass result is discarded; the ComposeView built below becomes the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)
        // requireContext throws if the fragment is not attached, but onCreateView runs only while
        // it is attached.
        return ComposeView(requireContext()).apply{
            setContent {
                LorsavexTheme() {
                    Scaffold(
                        topBar = {
                            LorsavexTheme() {
                                AlkCenterAlignedTopAppBar(
                                    title = stringResource(id = R.string.evac_list_toolbar_title),
                                    onBackClick = { parentFragmentManager.popBackStack() }
                                )
                            }
                        },
                        backgroundColor = colorResource(id = R.color.white),
                    ) {
                        EvacuationBaseScreen()
                    }
                }
            }
        }
    }
}
