/*
 * Callback that writes -1 to the shared menu state, the same value each type-setting action writes
 * after a choice.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.MutableState

internal class ClearMenuQuestionTypeAction(
    private val menuQuestionTypeNumber: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        menuQuestionTypeNumber.value = -1
    }
}
