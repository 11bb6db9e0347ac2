/*
 * Stateless semantics lambda that sets a node's content description to "Notifications"; as a
 * singleton object, one shared instance serves every caller that passes it.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object NotificationsContentDescription : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Notifications"
    }
}
