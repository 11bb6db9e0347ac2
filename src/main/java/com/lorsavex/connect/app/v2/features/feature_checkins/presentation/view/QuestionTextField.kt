/*
 * Shows a question's answer in a full-width outlined text field that cannot be edited, with the
 * question text as its accessibility description. The value is only displayed, and the answer
 * placeholder appears when there is no text.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinQuestion

class QuestionTextField(
    private val question: CheckinQuestion?
) {
    @Composable
    fun Content(value: Any?, focused: Boolean) {
        var modifierTextField = Modifier
            .fillMaxWidth()
            .semantics {
                // A null question or null question text gives an empty description instead of
                // throwing.
                contentDescription = question?.question ?: ""
            }

        // Only a String value is shown. A null value or any other type, such as an Int 3, becomes
        // an empty field, so the placeholder appears. With readOnly set and a no-op onValueChange,
        // nothing the user types ever changes the shown text.
        OutlinedTextField(
            value = value as? String ?: "",
            onValueChange = { },
            readOnly = true,
            placeholder = { Text(stringResource(R.string.answer_placeholder)) },
            modifier = modifierTextField,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
        )
    }
}
