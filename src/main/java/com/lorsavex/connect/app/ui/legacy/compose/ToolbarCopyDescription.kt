/*
 * Stateless semantics lambda that sets a node's content description to "copy", the same text
 * CopyDescription sets; one shared instance serves every caller.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object ToolbarCopyDescription : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "copy"
    }
}
