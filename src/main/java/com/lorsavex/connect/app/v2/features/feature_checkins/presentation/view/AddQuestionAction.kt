/*
 * Callback that, when invoked, asks the fragment's view model to add a new blank check-in
 * question, passing an empty id as it stands.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinQuestion

internal class AddQuestionAction(
    private val fragment: CheckinsCreateFragment
) : Function0<Unit> {
    /**
     * Adds a STRING question with empty text and no answer.
     */
    override fun invoke() {
        fragment.viewModel.addQuestion(
            CheckinQuestion(
                id = "",
                question = "",
                checkInAnswer = null,
                questionType = "STRING"
            )
        )
    }
}
