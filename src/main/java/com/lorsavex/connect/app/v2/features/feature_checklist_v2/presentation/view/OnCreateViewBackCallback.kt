package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.content.Intent

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.platform.ComposeView

import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

import kotlinx.coroutines.Job

/**
 * Closes the modal sheet when it is expanded; otherwise pops back to the parent fragment,
 * or, when opened from a deep link, finishes the activity and starts [MainTabActivity].
 */
class OnCreateViewBackCallback(
    private val fragment: ChecklistsFragment,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val closeSheet: () -> Job,
    private val composeView: ComposeView,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Presses are ignored once the callback is disabled or the fragment is detached, when its
        // activity and fragment manager are unavailable.
        if (!isEnabled || !fragment.isAdded) return
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Expanded) {
            closeSheet()
        } else {
            // Disabled before leaving, so a second press during the transition cannot pop or
            // finish again.
            isEnabled = false
            if (fragment.deepLinkTag != null) {
                // With a deep-link tag, the activity is finished and MainTabActivity started in
                // place of popping the back stack.
                fragment.activity?.finish()
                val intent = Intent(composeView.context, MainTabActivity::class.java)
                fragment.startActivity(intent)
            } else {
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
