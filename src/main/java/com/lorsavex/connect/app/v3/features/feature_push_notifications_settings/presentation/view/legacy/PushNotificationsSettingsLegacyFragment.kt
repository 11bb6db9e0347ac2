/*
 * Fragment whose view is a ComposeView running PushNotificationsSettingsNavigation. It hides the
 * main tab bar while shown and finishes its activity when navigation calls back.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.legacy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.compose.navigation.PushNotificationsSettingsNavigation
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@AndroidEntryPoint(Fragment::class)
class PushNotificationsSettingsLegacyFragment : Hilt_PushNotificationsSettingsLegacyFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // The tab bar is hidden only when the host is MainTabActivity. With any other host the
            // safe cast yields null and the call is skipped.
            setContent {
                (requireActivity() as? MainTabActivity)?.showTabBar(false)
                PushNotificationsSettingsNavigation({
                    // activity is null when the fragment is detached, and then this callback does
                    // nothing.
                    activity?.finish()
                })
            }
        }
    }
}
