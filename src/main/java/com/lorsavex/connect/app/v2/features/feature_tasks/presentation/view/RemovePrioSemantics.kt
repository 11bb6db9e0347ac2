/*
 * Sets a fixed content description on the node that applies this semantics block, so accessibility
 * services and UI tests can find that node.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object RemovePrioSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "remove_prio"

    }

}
