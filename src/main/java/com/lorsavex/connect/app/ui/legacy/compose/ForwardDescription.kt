/*
 * Stateless semantics lambda that sets a node's content description to "forward", the same text
 * ToolbarForwardDescription sets; one shared instance serves all callers.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object ForwardDescription : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "forward"
    }
}
