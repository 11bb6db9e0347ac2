/*
 * Draws the editable notes field for a task as an outlined, full-width text field on a white
 * background. Each edit goes through NotesTextChanged to the fragment's view model. The field
 * shows only the value the caller passes in, so the on-screen text changes only when the caller
 * supplies a new value.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode

internal class NotesTextField(
    private val task: TaskNode?,
    private val fragment: ChecklistsTaskDetailFragment
) {
    @Composable
    operator fun invoke(valueObj: Any?, isError: Boolean) {
        // Any value that is not a String, including null, shows as an empty field. For example,
        // passing the Int 5 displays "".
        val value = valueObj as? String ?: ""
        // A new NotesTextChanged is built on every recomposition, bound to the task and fragment
        // this class was constructed with.
        OutlinedTextField(
            value = value,
            onValueChange = NotesTextChanged(task, fragment),
            modifier = Modifier
                .fillMaxWidth()
                .semantics(properties = NotesContentDescription)
                .background(Color.White),
            readOnly = false,
            placeholder = { Text(text = stringResource(R.string.notes)) },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )
    }
}
