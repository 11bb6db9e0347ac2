/*
 * Callback that marks a question's type menu as selected by storing its index; the type actions
 * later write -1 back.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.MutableState

internal class SetMenuQuestionTypeAction(
    private val index: Int,
    private val menuQuestionTypeNumber: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        menuQuestionTypeNumber.value = index
    }
}
