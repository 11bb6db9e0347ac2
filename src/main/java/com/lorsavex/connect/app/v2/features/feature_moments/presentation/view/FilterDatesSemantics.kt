/*
 * Semantics block that gives the date-filter element a fixed content description, which
 * accessibility services and UI tests can match.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class FilterDatesSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "filterdates"
    }
}
