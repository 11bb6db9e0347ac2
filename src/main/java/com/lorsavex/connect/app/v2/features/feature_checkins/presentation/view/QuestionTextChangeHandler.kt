package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

/**
 * Helper class to handle text changes for a question.
 * Invoked to update the question text in the view model.
 */
internal class QuestionTextChangeHandler(
    private val fragment: CheckinsEditFragment,
    private val index: Int
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Updates the question at the index fixed when this handler was built.
        fragment.viewModel.updateQuestionText(index, text)
    }
}
