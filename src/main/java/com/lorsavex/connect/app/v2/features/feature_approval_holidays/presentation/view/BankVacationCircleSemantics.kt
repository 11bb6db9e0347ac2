/*
 * Sets a fixed accessibility content description on the given semantics receiver, naming a circle
 * that marks the bank vacation leave request type.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object BankVacationCircleSemantics {
    operator fun invoke(it: SemanticsPropertyReceiver) {
        it.contentDescription = "Circle indicating leave request type bank vacation"
    }

}
