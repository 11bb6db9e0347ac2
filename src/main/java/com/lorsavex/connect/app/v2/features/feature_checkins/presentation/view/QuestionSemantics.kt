package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Helper class to set content description for a question.
 * Invoked to set the content description based on the question index.
 */
internal class QuestionSemantics(
    private val index: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Zero-based index becomes a one-based label: index 0 gives "question_1".
        receiver.contentDescription = "question_${index + 1}"
    }
}
