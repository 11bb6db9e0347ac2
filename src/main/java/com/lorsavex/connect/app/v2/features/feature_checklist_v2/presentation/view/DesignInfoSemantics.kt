// Measurer and designInfoProvider are internal in the served constraintlayout-compose (1.1.1).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that publishes the given Measurer as the node's designInfoProvider. It is shaped
 * as a (SemanticsPropertyReceiver) -> Unit for semantics modifiers.
 */
class DesignInfoSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Assigned on each invocation, replacing any earlier provider on that receiver.
        semantics.designInfoProvider = measurer
    }
}
