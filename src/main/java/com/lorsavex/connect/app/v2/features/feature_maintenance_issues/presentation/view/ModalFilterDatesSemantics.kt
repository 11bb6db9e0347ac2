/*
 * Gives the date filter modal the fixed content description "filterdates", so that accessibility
 * services and UI tests can find it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object ModalFilterDatesSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "filterdates"
    }
}
