/*
 * Semantics block that sets the content description to "Notifications", so accessibility services
 * and tests can find the element by that label.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private object NotificationsLabelSemantics : SemanticsPropertyReceiver.() -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Notifications"
    }
}
