/*
 * Renders the goal-comment text field for a check-in. It is built like the appraiser-note field
 * but sends each change to updateGoalComment on the fragment's view model. The content argument is
 * the only source of the shown text, so edits become visible only when the caller passes the new
 * value back. The field is read-only whenever isEditingMode in the shared CheckinsState is false.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

class CheckinsNoteInput(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsDetailFragment
) {
    
    /**
     * The opt-in is required because testTagsAsResourceId is an experimental Compose UI semantics
     * property.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(content: Any?, hasAppraiserRole: Boolean) {
        // Like the appraiser field, any non-String content, null included, shows as empty text.
        // Setting testTagsAsResourceId to false keeps test tags here from being exposed as Android
        // resource ids.
        OutlinedTextField(
            value = content as? String ?: "",
            onValueChange = { fragment.viewModel.updateGoalComment(it) },
            modifier = Modifier
                .fillMaxWidth()
                .semantics { testTagsAsResourceId = false },
            readOnly = !checkinsStates.value.isEditingMode,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            placeholder = {
                Text(text = "notes")
            }
        )
    }
}
