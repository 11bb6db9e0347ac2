/*
 * Sets a node's content description to "question_" followed by the question's id, so id 7 gives
 * "question_7". It produces the same label that QuestionContentDescription gives for the same id.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.QuestionConfig

class NumberQuestionContentDescription(
    private val questionConfig: QuestionConfig
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "question_${questionConfig.id}"
    }
}
