package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItem
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CCAnswer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

/**
 * Acts as the ColumnScope content lambda of a dropdown menu, giving one item per entry in
 * coreCompetencyAnswers. An empty list renders no items. Reading state.value during composition
 * makes the items recompose when the answers change.
 */
class DropdownMenuAnswersContent(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsEditFragment,
    private val competency: CheckinCoreCompetency,
    private val menuOpenNumber: MutableState<Int>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Each item is bound to its own answer for the click action, semantics and content.
        checkinsStates.value.coreCompetencyAnswers.forEach { answer ->
            DropdownMenuItem(
                onClick = OnAnswerSelectedAction(fragment, competency, answer, menuOpenNumber),
                modifier = Modifier.semantics(mergeDescendants = false, properties = AnswerSemantics(answer)),
                content = { Text(text = answer.name) }
            )
        }
    }
}

/**
 * A pick in the competency answers menu of the edit form: stores the answer on the appraiser side
 * of the edited check-in's competency and closes the menu.
 */
internal class OnAnswerSelectedAction(
    private val fragment: CheckinsEditFragment,
    private val competency: CheckinCoreCompetency,
    private val answer: CCAnswer,
    private val menuOpenNumber: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        competency.id?.let { competencyId ->
            fragment.viewModel.updateCompetencyTemplateAppraiser(
                competencyId,
                CustomItem(answer.id, answer.name, answer.description, answer.scaleValue)
            )
        }
        menuOpenNumber.value = -1
    }
}
