/*
 * Sets the given semantics receiver's content description to a fixed text, replacing any
 * description assigned earlier in the same block.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object DeclineReasonInputSemantics {
    operator fun invoke(it: SemanticsPropertyReceiver) {
        it.contentDescription = "input"
    }

}
