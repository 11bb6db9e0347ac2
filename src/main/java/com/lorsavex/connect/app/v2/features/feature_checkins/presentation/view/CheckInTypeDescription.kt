/*
 * Sets the content description "check_in_type" on a semantics receiver, for use as a
 * Modifier.semantics properties block.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

fun checkInTypeDescription(semanticPropertyReceiver: SemanticsPropertyReceiver) {
    semanticPropertyReceiver.contentDescription = "check_in_type"
}
