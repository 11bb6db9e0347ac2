/*
 * Hosts the Compose suppliers screens inside a Hilt-injected Fragment. On view creation it clears
 * the camera selection in the activity-scoped view model and hides the main tab bar. It then
 * passes that view model and a back callback to the navigation graph.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.legacy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.navigation.SuppliersNavigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
class SuppliersLegacyFragment : Hilt_SuppliersLegacyFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val cameraSharedViewModel: CameraSharedViewModel by activityViewModels()
        // Clearing the selection on each view creation starts the suppliers flow with no camera
        // files chosen.
        cameraSharedViewModel.selectCameraFiles(emptyList())

        return ComposeView(requireContext()).apply {
            // The safe cast skips hiding the tab bar when the host activity is not a
            // MainTabActivity.
            setContent {
                (requireActivity() as? MainTabActivity)?.showTabBar(false)
                // Back navigation pops this fragment off its parent's back stack.
                SuppliersNavigation(
                    onBackNavigation = {
                        parentFragmentManager.popBackStack()
                    },
                    cameraViewModel = cameraSharedViewModel
                )
            }
        }
    }

}
