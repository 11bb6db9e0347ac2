/*
 * Stateless semantics lambda that sets a node's content description to "read_receipt", the same
 * text ToolbarReadReceiptDescription sets; one shared instance serves callers.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object ReadReceiptDescription : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "read_receipt"
    }
}
