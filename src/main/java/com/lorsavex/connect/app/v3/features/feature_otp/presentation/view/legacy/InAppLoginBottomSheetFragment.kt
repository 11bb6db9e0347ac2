/*
 * A bottom sheet that is only filled through newInstance, which serialises the request into the
 * arguments bundle. onCreateView reads the request back and composes InAppLoginRequestAlertView.
 * The answer callback passes the granted flag to MainTabActivity's onLoginApproved, when the host
 * is that activity and the callback is set, and then dismisses the sheet.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.InAppLoginRequestData
import com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.compose.InAppLoginRequestAlertView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The "are you trying to sign in?" sheet that MainTabActivity shows for a login request. The
 * request travels in the arguments; once the answer is sent the host is told the outcome and the
 * sheet closes.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class InAppLoginBottomSheetFragment : Hilt_InAppLoginBottomSheetFragment() {

    companion object {
        val TAG: String = InAppLoginBottomSheetFragment::class.java.simpleName
        private const val LOGIN_REQUEST_DATA = "loginRequestData"

        fun newInstance(data: InAppLoginRequestData): InAppLoginBottomSheetFragment =
            InAppLoginBottomSheetFragment().apply {
                // Keeping the request in the arguments rather than a field lets it come back when
                // the fragment is recreated. InAppLoginRequestData must therefore be Serializable.
                arguments = Bundle().apply { putSerializable(LOGIN_REQUEST_DATA, data) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fragment built without newInstance fails here. requireArguments throws when there are
        // no arguments, and the non-null cast throws when the key is missing.
        @Suppress("DEPRECATION")
        val data = requireArguments().getSerializable(LOGIN_REQUEST_DATA) as InAppLoginRequestData
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view tree lifecycle is destroyed,
            // not merely when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The host is told the outcome before the dismissal. dismissAllowingStateLoss does
                // not throw if the answer arrives after the state has been saved.
                InAppLoginRequestAlertView(
                    inAppLoginData = data,
                    onLoginAuthorizationSuccess = { granted ->
                        (activity as? MainTabActivity)?.onLoginApproved?.invoke(granted)
                        dismissAllowingStateLoss()
                    }
                )
            }
        }
    }
}
