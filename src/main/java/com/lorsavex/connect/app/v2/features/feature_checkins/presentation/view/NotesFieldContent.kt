/*
 * Shows the employee's competency notes as an outlined text field that takes its value from the
 * shared checkin state. Each edit goes to the view model through NotesChangeHandler. Once the
 * checkin is reviewed, the field becomes read-only.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class NotesFieldContent(
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>,
) {
    @Composable
    operator fun invoke(value: Any?, enabled: Boolean) {
        val checkin = checkinsState.value.checkin
        // The field keeps no local text, so typed characters appear only after the view model
        // updates CheckinsState and the field recomposes. A null checkin shows an empty field.
        // Capitalization is set to sentences, and the IME action is set to Next.
        OutlinedTextField(
            value = checkin?.employeeCompetenciesNotes ?: "",
            onValueChange = NotesChangeHandler(checkins),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .semantics(properties = NotesSemantics),
            readOnly = checkins.isReviewed,
            placeholder = { Text("Notes") },
            keyboardOptions =
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next,
                ),
        )
    }
}
