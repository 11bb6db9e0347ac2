/*
 * Text change handler that forwards each edited value as the answer for the question's id; a
 * question without an id is ignored.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinQuestion

internal class QuestionTextAnswerUpdate(
    private val question: CheckinQuestion,
    private val checkins: Checkins,
) : (String) -> Unit {
    override fun invoke(value: String) {
        question.id?.let { checkins.viewModel.updateQuesitonAnswer(it, value) }
    }
}
