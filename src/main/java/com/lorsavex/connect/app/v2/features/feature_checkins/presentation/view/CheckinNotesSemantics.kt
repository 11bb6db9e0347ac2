/*
 * Semantics block for the notes field; its invoke sets no properties on the receiver.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver


internal object CheckinNotesSemantics :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {

    }
}
