/*
 * Renders the appraiser-note text field for a check-in. The shown text comes only from the data
 * argument, and each keystroke goes to the fragment's view model through updateAppraiserNote.
 * Because nothing is held locally, typed text appears only once the caller recomposes with updated
 * data. The field stays read-only unless the shared CheckinsState has isEditingMode set.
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

class CheckinsAppraiserNoteInput(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsDetailFragment
) {
    
    @Composable
    operator fun invoke(data: Any?, hasAppraiserRole: Boolean) {
        // A null or non-String argument shows an empty field instead of throwing on the cast; for
        // example, passing 42 renders blank.
        OutlinedTextField(
            value = data as? String ?: "",
            onValueChange = { fragment.viewModel.updateAppraiserNote(it) },
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) {
                    // Gives accessibility services a label that stays present after text is
                    // entered and the placeholder disappears.
                    contentDescription = "appraiser notes"
                },
            readOnly = !checkinsStates.value.isEditingMode,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            placeholder = {
                Text(text = "appraiser notes")
            }
        )
    }
}
