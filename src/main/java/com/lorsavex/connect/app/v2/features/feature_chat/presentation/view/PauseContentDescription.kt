/*
 * Sets the accessibility content description of a semantics node to a fixed label, for passing as
 * a semantics properties block.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object PauseContentDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "pause2"
    }
}
