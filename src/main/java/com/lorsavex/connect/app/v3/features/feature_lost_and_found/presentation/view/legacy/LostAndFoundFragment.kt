/*
 * Hosts the lost-and-found Compose navigation in a fragment view. Each view creation clears the
 * camera selection in the shared view model. It then builds a ComposeView that hides the tab bar
 * and passes the view model, a back callback and the activity to the navigation.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.legacy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.navigation.LostAndFoundNavigation
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LostAndFoundFragment : Hilt_LostAndFoundFragment() {

    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val sharedCameraViewModel: CameraSharedViewModel by activityViewModels()
        // The view model is scoped to the activity and outlives this fragment, so an empty list is
        // passed each time the view is created.
        sharedCameraViewModel.selectCameraFiles(emptyList())
        return ComposeView(requireContext()).apply {
            setContent {
                val currentActivity = requireActivity()
                // This runs inside the composition, so it repeats on recomposition; any other host
                // activity keeps its tab bar.
                if (currentActivity is MainTabActivity) currentActivity.showTabBar(false)

                LostAndFoundNavigation(
                    cameraViewModel = sharedCameraViewModel,
                    onBackNavigation = remember(this@LostAndFoundFragment) { {
                        parentFragmentManager.popBackStack()
                    } },
                    activity = currentActivity,
                    parentView = this
                )
            }
        }
    }
}
