/*
 * Draws the full-width outlined title input. The field is controlled: it shows only the title the
 * caller passes in. Each keystroke goes through CheckinsEditTitleChangeHandler to the view model,
 * so an edit appears only after the updated title comes back here on recomposition. The semantics
 * modifier labels the field through CheckinsEditContentDescriptionSetter.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.lorsavex.connect.app.R

internal class CheckinsEditTitleField(private val fragment: CheckinsEditFragment) {
    @Composable
    operator fun invoke(title: Any?, isCompetency: Boolean) {
        // Any non-String title shows an empty field; for example, null gives "".
        val titleText = title as? String ?: ""
        // Text keyboard with sentence capitalization and a Next action key.
        val keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        )

        OutlinedTextField(
            value = titleText,
            onValueChange = CheckinsEditTitleChangeHandler(fragment),
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    CheckinsEditContentDescriptionSetter.invoke(this)
                },
            readOnly = false,
            placeholder = { Text(text = stringResource(id = R.string.title)) },
            keyboardOptions = keyboardOptions
        )
    }
}
