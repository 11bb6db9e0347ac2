/*
 * Draws the answer input for one check-in question and picks the widget by the question's type.
 * String and int questions get a text field, range questions get a 0–10 slider with a number
 * label, and any other type draws nothing. The shown value is read back from
 * question.checkInAnswer on each composition. Edits go through CheckinAnswerChange or
 * CheckinQuestionSlider to the view model's updateQuesitonAnswer, keyed by question id. Neither
 * input accepts changes once checkins.isReviewed is true.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinQuestion


internal class CheckinQuestionInput(
    private val question: CheckinQuestion,
    private val index: Int,
    private val checkins: Checkins,
) {
    @Composable
    operator fun invoke(scope: Any?, flag: Boolean) {

        // Lowercasing and dropping underscores lets the checks below ignore case, so "INT" becomes
        // "int". A null type matches no branch and nothing is drawn.
        val type: String? = question.questionType?.lowercase()
            ?.replace("_", "")

        if ((type == "string") || (type == "int")) {

            //State
            var answerValue by remember { mutableStateOf("") }
            var internalKeyboard = KeyboardType.Text

            // The only differences between int and string questions are the answer field read and
            // the soft keyboard shown.
            if (type == "int") {
                if (question.checkInAnswer != null)
                    // The saved answer is reassigned on every composition, so the field shows the
                    // question's stored answer rather than anything held only locally.
                    answerValue = question.checkInAnswer?.intValue.toString()

                // The number keyboard affects input only; the value still reaches the callback as
                // a String.
                internalKeyboard = KeyboardType.Number
            } else {
                if (question.checkInAnswer != null)
                    answerValue = question.checkInAnswer?.stringValue ?: ""
            }

            OutlinedTextField(value = answerValue, modifier = Modifier
                .fillMaxWidth()
                .semantics(properties = remember(index) { CheckinQuestionSemantics(index) }),
                onValueChange = CheckinAnswerChange(question, checkins),
                readOnly = checkins.isReviewed,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = internalKeyboard,
                    imeAction = ImeAction.Next
                ))

        } else if (type == "range") {
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.Start,
                Alignment.CenterVertically
            ) {

                //State
                val sliderState = remember { mutableStateOf(0f) }
                var sliderPosition by sliderState
                // The position is reset from the saved answer on each composition; with no saved
                // int it shows 0.
                sliderPosition = question.checkInAnswer?.intValue?.toFloat() ?: 0f

                // The label shows the whole part of the position, so 7.0 shows "7". The fixed 30dp
                // width keeps the slider's start from moving as the digits change.
                Text(text = "${sliderPosition.toInt()}", modifier = Modifier.width(30.dp))

                Spacer(Modifier.width(10.dp))

                // With valueRange 0..10 and steps = 9 there are nine inner stops, so the thumb
                // snaps to the eleven values 0 through 10.
                Slider(
                    value = sliderPosition,
                    onValueChange = CheckinQuestionSlider(question, sliderState, checkins),
                    enabled = !checkins.isReviewed, // This disables user interaction
                    valueRange = 0f..10f,
                    steps = 9
                )
            }
        }
    }
}

/** Tags the answer field of question [index] ("question_<index>"). */
internal class CheckinQuestionSemantics(private val index: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "question_$index"
    }
}

/** A typed answer: stored through the view model (ints are parsed there). */
internal class CheckinAnswerChange(
    private val question: CheckinQuestion,
    private val checkins: Checkins
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Each change sends the field's whole current text, not only the typed characters.
        checkins.viewModel.updateQuesitonAnswer(question.id, value)
    }
}

/** A slider move on a range question: shown at once, stored as the whole number. */
internal class CheckinQuestionSlider(
    private val question: CheckinQuestion,
    private val sliderState: MutableState<Float>,
    private val checkins: Checkins
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Writing the local state first moves the thumb at once. toInt then truncates, so 6.0 is
        // sent as "6".
        sliderState.value = value
        checkins.viewModel.updateQuesitonAnswer(question.id, value.toInt().toString())
    }
}
