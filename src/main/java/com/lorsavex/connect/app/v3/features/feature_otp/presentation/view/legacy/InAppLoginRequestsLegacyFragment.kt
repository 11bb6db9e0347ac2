/*
 * Shows LoginRequestsListView under a centred top app bar inside the app theme and a Material 2
 * Scaffold. The bar's back click pops the parent fragment manager. The scaffold's inner padding is
 * applied through a Box, so the list starts below the bar. The main tab bar is hidden each time
 * this content composes, when the host is MainTabActivity.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.compose.LoginRequestsListView
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opens the list of my login requests; a pending one opens the approval sheet through
 * MainTabActivity. Back pops this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class InAppLoginRequestsLegacyFragment : Hilt_InAppLoginRequestsLegacyFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is ignored; the returned ComposeView replaces it.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                (requireActivity() as? MainTabActivity)?.showTabBar(false)
                LorsavexTheme {
                    // Material 2 Scaffold: backgroundColor sets the white surface behind the bar
                    // and the list.
                    Scaffold(
                        topBar = {
                            AlkCenterAlignedTopAppBar(
                                title = stringResource(id = R.string.more_login_requests),
                                onBackClick = { parentFragmentManager.popBackStack() }
                            )
                        },
                        backgroundColor = colorResource(id = R.color.white)
                    ) { padding ->
                        Box(modifier = Modifier.padding(padding)) {
                            // The list gets no arguments from this fragment. The Box's padding is
                            // what keeps it from drawing under the toolbar.
                            LoginRequestsListView()
                        }
                    }
                }
            }
        }
    }
}
