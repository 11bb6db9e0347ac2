/*
 * Shows an editable comment box for the employee's goal notes, reading from checkinsState and
 * writing through the view model. Edits are not kept locally. Each change is passed to
 * updateEmployeeGoalsNote, and the field shows it only once the state it reads has been updated.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

@Composable
fun GoalNotesField(
    checkins: Checkins,
    checkinsState: State<CheckinsState>
) {
    // Falls back to an empty field when there is no checkin yet or its notes are null.
    val text = checkinsState.value.checkin?.employeeGoalsNotes ?: ""
    // readOnly follows checkins.isReviewed, so a reviewed check-in still shows its notes but
    // ignores typing. The semantics block sets a fixed content description for accessibility
    // services.
    OutlinedTextField(
        value = text,
        onValueChange = {
            checkins.viewModel.updateEmployeeGoalsNote(
                it
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = "goal_additional_comments" },
        readOnly = checkins.isReviewed,
        placeholder = {
            Text(
                text = "Comment on your goals here...",
            )
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        )
    )
}
