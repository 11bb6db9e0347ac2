package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

/**
 * Helper class to handle the deletion of a question.
 * Invoked to delete the question at the specified index.
 */
internal class DeleteQuestionAction(
    private val fragment: CheckinsEditFragment,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        // The index is fixed at construction, so after positions shift this targets whatever
        // question now sits there.
        fragment.viewModel.deleteQuestion(index)
    }
}
