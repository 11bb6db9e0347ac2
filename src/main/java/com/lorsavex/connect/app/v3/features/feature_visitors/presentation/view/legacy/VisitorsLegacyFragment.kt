/*
 * Hosts the visitors feature's Compose navigation inside a fragment. On view creation it gets the
 * activity-scoped camera view model and passes an empty list to selectCameraFiles. It then returns
 * a ComposeView that hides the main tab bar and renders VisitorsNavigation, whose back callback
 * pops the parent fragment manager's back stack.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.legacy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.navigation.VisitorsNavigation
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
class VisitorsLegacyFragment : Hilt_VisitorsLegacyFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // activityViewModels scopes this view model to the host activity, so VisitorsNavigation
        // gets the same instance as other fragments of that activity.
        val cameraSharedViewModel: CameraSharedViewModel by activityViewModels()
        // This runs on every view creation, including when the fragment comes back from the back
        // stack.
        cameraSharedViewModel.selectCameraFiles(listOf())

        return ComposeView(requireContext()).apply {
            setContent {
                (requireActivity() as? MainTabActivity)?.showTabBar(false)

                VisitorsNavigation(
                    onBackNavigation = { parentFragmentManager.popBackStack() },
                    cameraViewModel = cameraSharedViewModel,
                )
            }
        }
    }
}
