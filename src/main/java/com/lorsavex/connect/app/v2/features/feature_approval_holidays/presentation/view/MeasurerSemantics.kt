// Measurer and designInfoProvider are internal in the served constraintlayout-compose (1.1.1).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * A semantics block that sets the given Measurer on the node it is applied to, using the internal
 * members the file-level suppressions allow.
 */
class MeasurerSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // Setting the measurer here makes its design information reachable through the semantics
        // tree of that node.
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
