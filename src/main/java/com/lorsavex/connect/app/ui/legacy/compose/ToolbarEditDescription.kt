/*
 * Stateless semantics lambda that sets a node's content description to "edit"; as a singleton
 * object, one shared instance serves every caller.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object ToolbarEditDescription : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "edit"
    }
}
