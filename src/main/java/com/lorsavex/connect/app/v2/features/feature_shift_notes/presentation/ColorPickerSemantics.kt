/*
 * Singleton semantics block that sets a fixed content description on whatever node uses it.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object ColorPickerSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The label is a constant string, so every picker using this object gets the same
        // description.
        semantics.contentDescription = "color_picker"
    }
}
