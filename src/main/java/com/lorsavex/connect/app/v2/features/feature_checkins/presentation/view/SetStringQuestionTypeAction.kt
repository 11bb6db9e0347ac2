/*
 * Callback for the text choice: it sends the type string STRING for the question at index to the
 * view model, then writes -1 to the shared menu state.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.MutableState

internal class SetStringQuestionTypeAction(
    private val fragment: CheckinsCreateFragment,
    private val index: Int,
    private val menuQuestionTypeNumber: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.updateQuestionType(index, "STRING")
        menuQuestionTypeNumber.value = -1
    }
}
