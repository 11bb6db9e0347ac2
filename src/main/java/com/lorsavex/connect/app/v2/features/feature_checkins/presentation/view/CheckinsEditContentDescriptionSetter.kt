/*
 * Sets a fixed content description on any semantics node it is applied to; CheckinsEditTitleField
 * applies it to its text field.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object CheckinsEditContentDescriptionSetter : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsNode: SemanticsPropertyReceiver) {
        semanticsNode.contentDescription = "title"
    }
}
