/*
 * Opens the notifications tab screen with a shared-element scene transition starting from a given
 * parent view. The activity and the view are both nullable, and if either is null, invoking this
 * does nothing. The transition name ties the parent view to the element with that same name in the
 * launched screen.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.app.Activity
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view.NotificationsTabActivity

/**
 * Handles opening the notifications activity.
 */
internal class OpenNotifications(
    private val activity: Activity?,
    private val parentView: View?
) : () -> Unit {
    override fun invoke() {
        activity?.let { nonNullActivity ->
            parentView?.let { nonNullParentView ->
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    nonNullActivity,
                    nonNullParentView,
                    "transition"
                )
                
                val displayMetrics = DisplayMetrics()
                nonNullActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val destinationIntent = Intent(nonNullActivity, NotificationsTabActivity::class.java)
                // Passing the options bundle is what applies the scene transition animation.
                ContextCompat.startActivity(nonNullActivity, destinationIntent, options.toBundle())
            }
        }
    }
}
