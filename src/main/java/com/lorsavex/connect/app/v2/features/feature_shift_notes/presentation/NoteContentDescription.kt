/*
 * When applied as a semantics block, it sets the node's content description to the fixed string
 * "note".
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class NoteContentDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "note"
    }
}
