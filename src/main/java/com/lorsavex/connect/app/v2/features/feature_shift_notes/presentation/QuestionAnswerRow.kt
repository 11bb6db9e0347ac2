/*
 * Composable row that pairs a configured question's text with its answer, rendered as a string.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.QuestionConfig

class QuestionAnswerRow(private val question: QuestionConfig) :
    @Composable
    @UiComposable
    () -> Unit {

    @Composable
    override fun invoke() {
        // The answer is chosen in this order: a boolean becomes a localized yes or no, otherwise
        // text wins over the integer. For example, a null textValue with integerValue 3 shows "3",
        // and a null answer gives an empty subtitle.
        AlkRowItemText(
            title = question.text,
            subtitle = when (question.answer?.booleanValue) {
                true -> stringResource(R.string.yes)
                false -> stringResource(R.string.no)
                else -> question.answer?.textValue ?: question.answer?.integerValue?.toString() ?: ""
            },
            100
        )
    }
}
