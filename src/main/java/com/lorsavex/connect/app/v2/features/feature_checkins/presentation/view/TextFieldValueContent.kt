/*
 * Draws a full-width outlined text field with the title placeholder. Each edit goes to a
 * CheckinsTitleUpdate handler built for the fragment, while the shown text comes from the value
 * the caller passes in. The keyboard capitalizes sentences and offers a Next action.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.R
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

internal class TextFieldValueContent(
    private val fragment: CheckinsCreateFragment
) {
    @Composable
    operator fun invoke(value: Any?, showError: Boolean) {
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = "text" },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            placeholder = { Text(stringResource(R.string.title)) },
            onValueChange = remember(fragment) { CheckinsTitleUpdate(fragment) },
            value = (value as? String) ?: ""
        )
    }
}
