/*
 * Semantics block that sets the receiver's content description to the fixed string "attachment".
 * Accessibility services announce that label, and semantics matchers can find the node by it.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object AttachmentDescriptionSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "attachment"
    }
}
