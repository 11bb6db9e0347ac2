/*
 * Slider change handler that first moves the local slider state and then stores the value, as a
 * string, as the question's answer.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinQuestion

internal class QuestionSliderAnswerUpdate(
    private val question: CheckinQuestion,
    private val valueState: MutableState<Float>,
    private val checkins: Checkins,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        valueState.value = value
        // A question without an id still moves the slider, but nothing is stored. A value of 3.0f
        // is sent as "3.0".
        question.id?.let { checkins.viewModel.updateQuesitonAnswer(it, value.toString()) }
    }
}
