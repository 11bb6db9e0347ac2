/*
 * Turns each edit of a numeric question's text field into an updateQuestion call for that
 * question's id. The text is converted to an Int first, and the isUpdate flag fixed at
 * construction is passed through unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.QuestionConfig
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

class NumberQuestionTextChanged(
    private val viewModel: ShiftNotesViewModel,
    private val questionConfig: QuestionConfig,
    private val isUpdate: Boolean
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.updateQuestion(
            questionId = questionConfig.id,
            // Text that is not a valid integer is stored as null
            value = try {
                // "42" becomes 42. Strings such as " 42", "4.2", "" and numbers outside the Int
                // range make toInt throw, so they end up as null.
                text.toInt()
            } catch (e: java.lang.NumberFormatException) {
                null
            },
            isUpdate = isUpdate
        )
    }
}
