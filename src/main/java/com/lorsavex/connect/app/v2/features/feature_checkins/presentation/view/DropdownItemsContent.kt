/*
 * Draws one dropdown menu entry for each core competency answer in the current checkins state.
 * Each entry is labelled with the answer's name, clicks go to AnswerClick with the fragment,
 * competency, answer and shared menuOpenNumber, and AnswerSemantics supplies its semantics.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class DropdownItemsContent(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsCreateFragment,
    private val competency: CheckinCoreCompetency,
    private val menuOpenNumber: MutableState<Int>
) {
    /**
     * Defined as a ColumnScope extension, so it can only be invoked inside a column scope, such as
     * dropdown menu content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading the state's value here makes the menu recompose when the answers change. An
        // empty answer list draws no entries.
        checkinsStates.value.coreCompetencyAnswers.forEach { answer ->
            DropdownMenuItem(
                onClick = AnswerClick(fragment, competency, answer, menuOpenNumber),
                modifier = Modifier
                    .semantics(properties = AnswerSemantics(answer))
            ) {
                Text(text = answer.name)
            }
        }
    }
}
