/*
 * Opens the notifications tab screen when invoked, but only if both an activity and a parent view
 * were given; otherwise the call does nothing.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view.NotificationsTabActivity

private class OpenNotificationsAction(
    private val activity: Activity?,
    private val parentView: View?,
) : () -> Unit {
    override fun invoke() {
        var notificationsIntent: Intent

        // Neither value is used past this check; together they only decide whether navigation
        // happens.
        if (activity != null && parentView != null) {
            notificationsIntent = Intent(
                LorsavexApplication.getContext(),
                NotificationsTabActivity::class.java
            )
            // The intent is started from the application context rather than the activity, and
            // doing that without FLAG_ACTIVITY_NEW_TASK throws at startActivity.
            notificationsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            LorsavexApplication.getContext().startActivity(notificationsIntent)
        }
    }
}
