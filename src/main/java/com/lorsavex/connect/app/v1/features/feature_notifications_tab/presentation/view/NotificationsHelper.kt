/*
 * Opens the notifications tab activity with a shared-element transition, and keeps a count badge
 * on a bell icon in step with the app-wide event bus. The bell can be an ImageView or a menu item.
 * Each badge setter first shows the count held by BadgeManager. It then subscribes to the bus for
 * Int counts and disposes that subscription when a lifecycle-aware activity is destroyed.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import berlin.volders.badger.BadgeShape
import berlin.volders.badger.Badger
import berlin.volders.badger.CountBadge

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.BadgeManager

/**
 * Only delegates to presentActivity, passing the same activity and shared view.
 */
fun openNotificationsScreen(activity: Activity, view: View) {

    presentActivity(activity, view)

}

/**
 * The view is paired with the new screen under the shared-element name "transition", so the target
 * layout needs a view tagged with that same name for the animation to match them.
 * options.toBundle() carries the pairing into startActivity.
 */
fun presentActivity(activity: Activity, view: View) {
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
        activity,
        view,
        "transition"
    )

    val metrics: DisplayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(metrics)
    ContextCompat.startActivity(
        activity,
        Intent(activity, NotificationsTabActivity::class.java),
        options.toBundle()
    )
}

fun setNotificationsBadge(activity: Activity, bellbutton: ImageView, view: View) {

    // All view work goes through runOnUiThread, so callers may invoke this from any thread. On the
    // main thread the block runs at once.
    activity.runOnUiThread {
        // Circle badge anchored at the icon's top-end corner, filled with the badge color and
        // drawn with white digits. The same factory is reused for later updates, so the style
        // never changes.
        val circleFactory = CountBadge.Factory(
            BadgeShape.circle(
                0.7f,
                Gravity.END or Gravity.TOP
            ),
            activity.getColor(R.color.new_structure_lorsavex_badge),
            Color.WHITE
        )

        // Seeds the badge from BadgeManager so it is correct before any bus event arrives.
        Badger.sett(bellbutton, circleFactory).setCount(BadgeManager.instance.notificationsCount)

        // Tapping the bell uses the caller's view as the shared element, not the bell itself.
        bellbutton.setOnClickListener {
            presentActivity(activity, view)
        }

        // Update the badge whenever a new count is posted on the app bus, until the activity is
        // destroyed
        val subscription = (LorsavexApplication.getContext() as LorsavexApplication).bus().toObservable()
            .subscribe { obj ->
                if (obj is Int) {
                    // The subscriber runs on whichever thread emits, so the badge change is posted
                    // back to the UI thread. Non-Int events are ignored, and an Int such as 5 goes
                    // through "5" and back to 5.
                    activity.runOnUiThread {
                        Badger.sett(bellbutton, circleFactory).setCount(
                            Integer.parseInt(obj.toString())
                        )
                    }
                }
            }
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) subscription.dispose()
        })
    }
}

/**
 * Same badge setup for a menu item, but no click listener is attached, so opening the screen is
 * left to the menu's own handling.
 */
fun setNotificationsBadge(activity: Activity, bellbutton: MenuItem) {
    activity.runOnUiThread {
        val circleFactory = CountBadge.Factory(
            BadgeShape.circle(
                0.7f,
                Gravity.END or Gravity.TOP
            ),
            activity.getColor(R.color.new_structure_lorsavex_badge),
            Color.WHITE
        )

        Badger.sett(bellbutton, circleFactory).setCount(BadgeManager.instance.notificationsCount)


        // As in the ImageView variant, only Int events update the count, and the subscription ends
        // on ON_DESTROY when the activity exposes a lifecycle.
        val subscription = (LorsavexApplication.getContext() as LorsavexApplication).bus().toObservable()
            .subscribe { obj ->
                if (obj is Int) {
                    activity.runOnUiThread {
                        Badger.sett(bellbutton, circleFactory).setCount(
                            Integer.parseInt(obj.toString())
                        )
                    }
                }
            }
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) subscription.dispose()
        })
    }
}
