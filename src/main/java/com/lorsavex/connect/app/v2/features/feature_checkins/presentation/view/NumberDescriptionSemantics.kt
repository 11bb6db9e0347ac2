/*
 * Stateless singleton that gives the number-type menu item the fixed content description "number";
 * every caller shares one instance.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object NumberDescriptionSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "number"
    }
}
