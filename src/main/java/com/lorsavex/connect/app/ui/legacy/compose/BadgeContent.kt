/*
 * Composes a Material BadgedBox whose badge slot is filled by BadgedBoxContent for the same
 * notification count, with the box content taken from a shared singleton composable lambda.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.util.Log
import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable

internal class BadgeContent(private val notificationsBadgeNumber: Int) {
    @Composable
    operator fun invoke() {
        Log.e("", notificationsBadgeNumber.toString())
        BadgedBox(
            badge = {
                BadgedBoxContent(notificationsBadgeNumber)()
            },
            content = ComposableSingletonsAlkChatToolbarV2Kt.emptyBadgedBoxContent,
        )
    }
}
