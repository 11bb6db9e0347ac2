/*
 * Forwards a yes/no answer for one question to the view model's updateQuestion, keyed by that
 * question's id. The value is nullable and is passed on as is, so a null answer reaches the view
 * model unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.QuestionConfig
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

class QuestionBooleanChanged(
    private val viewModel: ShiftNotesViewModel,
    private val questionConfig: QuestionConfig,
    private val isUpdate: Boolean
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        viewModel.updateQuestion(
            questionId = questionConfig.id,
            value = value,
            isUpdate = isUpdate
        )
    }
}
