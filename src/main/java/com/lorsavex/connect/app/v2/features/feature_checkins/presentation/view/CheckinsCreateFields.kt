package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItem
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CCAnswer
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

// The create form's (CheckinsCreateFragmentContent) date, meeting-link and competency fields.
// DateFieldContent / MeetingLinkFieldContent / CompetencyFieldContent are the edit- and
// fill-in-screen versions (typed to CheckinsEditFragment / Checkins).

/** Date of the appointment; opens the create fragment's date picker ([ShowDatePicker]). */
internal class CreateDateFieldContent(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsCreateFragment
) {
    @Composable
    operator fun invoke(comp: Any?, isError: Boolean) {
        SelectableFormField(
            text = comp as? String,
            label = stringResource(id = R.string.date),
            semanticsLabel = "start_date",
            isError = isError,
            onClick = remember(checkinsStates, fragment) { ShowDatePicker(fragment, checkinsStates) }
        )
    }
}

/** Meeting link text field; each change goes to the view model. */
internal class CreateMeetingLinkFieldContent(
    private val fragment: CheckinsCreateFragment
) {
    @Composable
    operator fun invoke(comp: Any?, isError: Boolean) {
        OutlinedTextField(
            value = comp as? String ?: "",
            onValueChange = { link: String -> fragment.viewModel.updateMeetingLink(link) },
            modifier = Modifier
                .fillMaxWidth()
                .semantics(properties = MeetingLinkSemantics),
            isError = isError,
            placeholder = { Text(text = stringResource(id = R.string.meeting_link)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )
    }
}

/**
 * One core competency of the form. Tapping it opens the answers menu drawn under it
 * (menuCompetencyNumber == index).
 */
internal class CreateCompetencyFieldContent(
    private val fragment: CheckinsCreateFragment,
    private val competency: CheckinCoreCompetency?,
    private val checkinsStates: State<CheckinsState>,
    private val menuCompetencyNumber: MutableState<Int>,
    private val index: Int
) {
    @Composable
    operator fun invoke(comp: Any?, isError: Boolean) {
        SelectableFormField(
            text = comp as? String ?: competency?.competencyTemplate?.title ?: "",
            semanticsLabel = "core_competency_$index",
            isError = isError,
            readOnly = true,
            dropdownIcon = checkinsStates.value.coreCompetencyAnswers.isNotEmpty(),
            dropdownOpened = menuCompetencyNumber.value == index,
            onClick = { menuCompetencyNumber.value = index }
        )
    }
}

/**
 * A pick in the competency answers menu of the create form: stores the answer on the appraiser
 * side of the selected check-in's competency and closes the menu.
 */
internal class AnswerClick(
    private val fragment: CheckinsCreateFragment,
    private val competency: CheckinCoreCompetency,
    private val answer: CCAnswer,
    private val menuOpenNumber: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        competency.id?.let { competencyId ->
            fragment.viewModel.updateCompetencyTemplateAppraiser(
                competencyId,
                CustomItem(
                    answer.id, answer.name, answer.description, answer.scaleValue
                )
            )
        }
        menuOpenNumber.value = -1
    }
}

/** Tags a competency answer item with its answer name as test tag. */
internal class AnswerSemantics(
    private val answer: CCAnswer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "answer_${answer.name}"
    }
}
