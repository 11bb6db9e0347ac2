/*
 * Hosts the Compose maintenance navigation inside a fragment and hides the host tab bar while it
 * is shown. Each composition reads the optional NFC view model's find state and sets comesFromNfc
 * when the found item is a maintenance item. closeFragment uses that flag to choose the exit:
 * finish the activity and start MainTabActivity, or pop the parent back stack. Both the system
 * back button and the navigation's back action end in closeFragment.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.legacy

import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView

import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.navigation.MaintenanceNavigation
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MaintenanceReviewLegacyFragment(
    private val nfcViewmodel: NfcViewModel? = null,
) : Hilt_MaintenanceReviewLegacyFragment() {

    companion object {
        /**
         * Nullable because KClass.simpleName is declared nullable.
         */
        val TAG: String? = MaintenanceReviewLegacyFragment::class.simpleName
    }

    /**
     * Written on every composition and read by closeFragment. It stays false when no view model is
     * given.
     */
    private var comesFromNfc = false

    private fun closeFragment() {
        if (comesFromNfc) {
            activity?.finish()
            startActivity(Intent(context, MainTabActivity::class.java))
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base result is ignored, and the returned view is a new ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                (requireActivity() as? MainTabActivity)?.showTabBar(false)
                // A null view model or a null find state gives a null type, so the flag ends up
                // false.
                val nfcFind = nfcViewmodel?.nfcFindState?.value
                if (nfcFind?.nfcItemType == NfcItemType.MAINTENANCE) {
                    comesFromNfc = true
                } else {
                    comesFromNfc = false
                }
                // The callback is tied to the view's lifecycle, so it stays registered until
                // the view is destroyed.
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // The callback disables itself before closing, so a repeated back
                            // press is not handled twice and falls through to the dispatcher's
                            // other callbacks. The isAdded check skips the close once the fragment
                            // is detached.
                            if (isEnabled) {
                                if (isAdded) {
                                    isEnabled = false
                                    closeFragment()
                                }
                            }
                        }
                    })
                // Given closeFragment as its back action and this ComposeView as its parent view.
                MaintenanceNavigation(
                    onBackNavigation = { closeFragment() },
                    activity = requireActivity(),
                    parentView = this@apply,
                    nfcViewmodel = nfcViewmodel,
                )
            }
        }
    }
}
