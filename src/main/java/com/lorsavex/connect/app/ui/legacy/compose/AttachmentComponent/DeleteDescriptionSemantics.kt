/*
 * Semantics block that gives the delete button the accessibility description "delete_file" through
 * Modifier.semantics.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import androidx.compose.ui.semantics.contentDescription

internal object DeleteDescriptionSemantics : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        semantics.contentDescription = "delete_file"
    }
}
