/*
 * Callback that, inside the given scope, animates the swiped row back to anchor 0 over 600 ms and
 * then has the presenter modify the notification.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import androidx.compose.animation.core.tween
import androidx.compose.material.SwipeableState

import com.lorsavex.connect.app.core.model.UserNotification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SwipableNotificationDismiss(
    private val scope: CoroutineScope,
    private val swipeableState: SwipeableState<Int>,
    private val fragment: NotificationsFragment,
    private val notification: UserNotification,
) : Function0<Unit> {

    override fun invoke() {
        scope.launch {
            swipeableState.animateTo(0, anim = tween(600))
            // animateTo suspends, so this call runs only after the row settles. presenter!! throws
            // inside the coroutine when it is unset.
            fragment.presenter!!.modifyNotification(notification, true)
        }
    }
}
