package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Helper object to set semantics and content description for the meeting link field.
 * Invoked to set the content description on the SemanticsPropertyReceiver.
 */
internal object MeetingLinkSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Fixed and untranslated, so anything that looks the field up by this description depends
        // on the exact string.
        receiver.contentDescription = "meeting_link"
    }
}
