/*
 * Handles the update prompt. It clears the view model's update flag, records the current
 * announcement as shown, then opens the app's Play Store page.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.v2.features.feature_home.presentation.viewmodel.HomeState

class OpenPlayStoreAction(
    private val fragment: HomeFragment,
    private val prefs: SharedPreferences,
    private val homeState: State<HomeState>,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.resetNeedsUpdateState()
        // The announcement id is stored under announcement_showed, and a null announcement writes
        // null, which removes that key. apply saves in the background.
        prefs.edit()
            .putString(
                "announcement_showed",
                homeState.value.announcement?.id,
            )
            .apply()
        // The package name from the application context fills the id parameter of the store link.
        val appPackageName = LorsavexApplication.getContext().packageName
        fragment.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"),
            ),
        )
    }
}
