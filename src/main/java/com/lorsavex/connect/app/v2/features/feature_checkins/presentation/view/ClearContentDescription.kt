package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics block that sets the content description to "clear".
 */
internal object ClearContentDescription: (SemanticsPropertyReceiver) -> Unit {
    /**
     * A single shared instance that can be passed anywhere a semantics lambda is expected.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The literal is fixed, so every use gets the same text.
        semantics.contentDescription = "clear"
    }
}
