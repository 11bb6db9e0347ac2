/*
 * Slides a swiped notification row back to its resting anchor, then asks the fragment's presenter
 * to update that notification with false.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import androidx.compose.animation.core.tween
import androidx.compose.material.SwipeableState

import com.lorsavex.connect.app.core.model.UserNotification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeResetAction(
    private val scope: CoroutineScope,
    private val swipeableState: SwipeableState<Int>,
    private val fragment : NotificationsFragment,
    private val notification : UserNotification
) :
    Function0<Unit> {

    /**
     * animateTo suspends for the 600 ms tween, so the presenter call runs only after the row
     * reaches anchor 0. presenter must be non-null by then, or !! throws inside the coroutine.
     */
    override fun invoke() {
        scope.launch {
            swipeableState.animateTo(0, tween(durationMillis = 600))
            fragment.presenter!!.modifyNotification(notification, false)
        }
    }
}
