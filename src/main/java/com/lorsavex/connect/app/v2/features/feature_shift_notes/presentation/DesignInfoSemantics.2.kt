/*
 * Semantics block that exposes a Measurer as the design info provider, so tools querying semantics
 * can read layout information from it.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

private class DesignInfoSemantics(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
