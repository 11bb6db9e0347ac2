/*
 * Shows the check-in notes as a full-width outlined text field. Its text comes from the current
 * CheckinsState, and each edit goes through CheckinNotesUpdate to the view model. The field
 * becomes read-only once checkins.isReviewed is true, and the keyboard capitalises sentences and
 * offers a Next action.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState


internal class CheckinNotesField(private val checkins: Checkins, private val checkinsState: State<CheckinsState>) {
  @Composable
  operator fun invoke(scope: Any?, flag: Boolean) {
    // Reading value during composition makes this field recompose whenever the check-in state
    // changes.
    val state = this.checkinsState.value
    val checkinN = state.checkin

    // If no check-in has been loaded yet, or it has no notes, the field is shown empty.
    val notes = checkinN?.employeeQuestionsNotes ?: ""

    OutlinedTextField(value = notes, modifier = Modifier
      .fillMaxWidth()
      .semantics(properties = CheckinNotesSemantics), onValueChange = CheckinNotesUpdate(this.checkins),
      readOnly = checkins.isReviewed,
      placeholder = { Text(stringResource(R.string.notes)) }, keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        imeAction = ImeAction.Next
      ))
  }
}
