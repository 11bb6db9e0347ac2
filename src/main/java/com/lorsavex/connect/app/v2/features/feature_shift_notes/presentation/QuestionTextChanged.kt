/*
 * Forwards each edit of a free-text question to updateQuestion under that question's id. Unlike
 * NumberQuestionTextChanged, the raw string is passed with no parsing, so empty text is sent as an
 * empty string.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.QuestionConfig
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

class QuestionTextChanged(
    private val viewModel: ShiftNotesViewModel,
    private val questionConfig: QuestionConfig,
    private val isUpdate: Boolean
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.updateQuestion(
            questionId = questionConfig.id,
            value = text,
            isUpdate = isUpdate
        )
    }
}
