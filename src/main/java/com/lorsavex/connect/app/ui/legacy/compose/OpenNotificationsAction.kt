/*
 * Click action that opens NotificationsTabActivity with a shared-element scene transition starting
 * from the given view; it does nothing unless both the activity and the view are present.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.app.Activity
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view.NotificationsTabActivity

internal class OpenNotificationsAction(
    private val activity: Activity?,
    private val parentView: View?,
) : Function0<Unit> {
    override fun invoke() {
        // Both references are nullable, so a missing activity or view makes the click a silent
        // no-op instead of a crash.
        if (activity != null && parentView != null) {
            // Pairs parentView with the shared-element name "transition" for the animated launch.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                parentView, "transition",
            )

            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val intent = Intent(
                activity,
                NotificationsTabActivity::class.java,
            )
            ContextCompat.startActivity(activity, intent, options.toBundle())
        }
    }
}
