/*
 * Navigates to the profile screen from the application context, so callers need no activity
 * reference.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.content.Intent
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view.ProfileV2Activity

internal object OpenProfileAction : () -> Unit {
    override fun invoke() {
        val intentToProfile = Intent(
            LorsavexApplication.getContext(),
            ProfileV2Activity::class.java
        )
        // NEW_TASK is needed because the start comes from a non-activity context, and CLEAR_TOP
        // reuses an existing profile instance by dropping the activities above it.
        intentToProfile.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        LorsavexApplication.getContext()
            .startActivity(intentToProfile)
    }
}
