/*
 * Sets the content description "dropdown1" on a semantics receiver, for Modifier.semantics on the
 * type menu.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

fun checkInTypeMenuDescription(semanticPropertyReceiver: SemanticsPropertyReceiver) {
    semanticPropertyReceiver.contentDescription = "dropdown1"
}
