package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinQuestion

internal class AddQuestionAction(
    private val fragment: CheckinsCreateFragment
) : Function0<Unit> {
    /**
     * Adds a STRING question with empty text and null options and range.
     */
    override fun invoke() {
        fragment.viewModel.addQuestion(
            CheckinQuestion(
                type = "STRING",
                options = null,
                range = null,
                question = ""
            )
        )
    }
}
