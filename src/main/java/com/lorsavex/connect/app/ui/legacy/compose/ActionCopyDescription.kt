/*
 * Singleton semantics lambda that sets the content description "copy" on a node, for use as a
 * Modifier.semantics properties argument.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object ActionCopyDescription : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "copy"
    }
}
