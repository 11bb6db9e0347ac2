/*
 * Sets the content description to "Notifications" as a plain one-argument function, matching the
 * label of the receiver-typed variant above.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private object NotificationsTab : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Notifications"
    }
}
