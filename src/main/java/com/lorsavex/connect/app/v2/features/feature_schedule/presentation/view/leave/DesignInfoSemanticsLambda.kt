// Measurer and designInfoProvider are internal in the served constraintlayout-compose (1.1.1).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that stores a Measurer as the designInfoProvider property; the file-level
 * Suppress lets it reach these library members.
 */
private class DesignInfoSemanticsLambda(private val measurer: Measurer): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Stores the measurer itself, so whatever reads designInfoProvider gets this same
        // Measurer.
        semantics.designInfoProvider = this.measurer
    }
}
