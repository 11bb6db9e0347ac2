/*
 * Object usable as a semantics block that gives a node the fixed content description "play4".
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics block that sets the `contentDescription` to "play4".
 */
object ChatMessagePlayDescription : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets the same label on every call.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "play4"
    }

}
