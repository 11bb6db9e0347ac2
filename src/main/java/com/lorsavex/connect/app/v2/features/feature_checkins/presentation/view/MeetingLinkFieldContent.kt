/*
 * Renders the meeting link as a controlled outlined text field: the shown text comes only from
 * comp, and each keystroke goes through MeetingLinkChangeHandler to
 * fragment.viewModel.updateMeetingLink, so typed text appears only once the caller passes the
 * updated value back in.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.lorsavex.connect.app.R

/**
 * Displays the meeting link text field.
 * Empty when no value is given; changes are forwarded to the view model.
 */
internal class MeetingLinkFieldContent(
    private val fragment: CheckinsEditFragment
) {
    /**
     * Any comp that is not a String, such as null or a number, shows as an empty field, while
     * isError passes straight to the field's error styling.
     */
    @Composable
    operator fun invoke(comp: Any?, isError: Boolean) {
        // The change handler is remembered per fragment, so recompositions reuse one instance
        // until the fragment changes.
        OutlinedTextField(
            value = comp as? String ?: "",
            onValueChange = remember(fragment) { MeetingLinkChangeHandler(fragment = fragment) },
            modifier = Modifier
                .fillMaxWidth()
                .semantics(
                    properties = MeetingLinkSemantics
                ),
            placeholder = { Text(text = stringResource(id = R.string.meeting_link)) },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )
    }
}
