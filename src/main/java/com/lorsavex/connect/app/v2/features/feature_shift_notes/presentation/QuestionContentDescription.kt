/*
 * Labels a question's node for accessibility with "question_" plus its id, for example
 * "question_12". NumberQuestionContentDescription gives the same label for the same id.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.QuestionConfig

class QuestionContentDescription(
    private val questionConfig: QuestionConfig
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "question_${questionConfig.id}"
    }
}
