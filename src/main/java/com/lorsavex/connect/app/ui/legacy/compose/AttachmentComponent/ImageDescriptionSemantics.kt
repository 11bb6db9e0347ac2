/*
 * Semantics block that gives each attachment cell the accessibility description "image" through
 * Modifier.semantics.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import androidx.compose.ui.semantics.contentDescription

internal object ImageDescriptionSemantics : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        semantics.contentDescription = "image"
    }
}
