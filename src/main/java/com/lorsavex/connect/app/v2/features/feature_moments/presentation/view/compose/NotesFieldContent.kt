/*
 * Renders the notes input as a 120 dp outlined text field that is filled from the caller's input
 * argument and writes edits back into the view model. Each change updates the creation notes and
 * sets the shared edited flag, which the employee field's picker action also receives.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel

/** Wrapper around the material compose [OutlinedTextField] text field component. */
internal class NotesFieldContent(
  private val viewModel: MomentManagementViewModel,
  private val isEdited: MutableState<Boolean>
) : @Composable ((Any?, Boolean) -> Unit) {

  @Composable
  override fun invoke(notesInput: Any?, isEditDisabled: Boolean) {
    // Input that is null or not a String shows as an empty field instead of failing the cast.
    val notes = (notesInput as? String) ?: ""

    // The field is controlled: it shows only the notes passed in, so typed text appears once the
    // caller recomposes with the updated value; the keyboard offers sentence capitalisation and a
    // Next action.
    OutlinedTextField(
      value = notes,
      keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
      ),
      onValueChange = {
        viewModel.updateCreationNotes(it)
        isEdited.value = true
      },
      modifier = Modifier
        .fillMaxWidth()
        .height(120.dp)
        .semantics {
          // Fixed semantics label, like the "who" label on the employee field, by which this field
          // can be found in the semantics tree.
          contentDescription = "notes"
        },
      textStyle = LocalTextStyle
        .current
        .copy(
          color = colorResource(id = R.color.v3_grey_10),
          fontSize = 16.sp,
          fontWeight = FontWeight(400),
          fontFamily = openSansFamily,
          letterSpacing = (-0.24).sp,
        ),
      colors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = colorResource(id = R.color.v3_grey_10),
        unfocusedBorderColor = colorResource(id = R.color.v3_grey_10),
      ),
    )
  }
}
