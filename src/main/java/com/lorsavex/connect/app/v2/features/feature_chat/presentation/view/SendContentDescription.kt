/*
 * Sets the content description "send" on a semantics node; pass it to Modifier.semantics to label
 * that element.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Content description for send icon
 */
object SendContentDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "send"
    }
}
