/*
 * Renders the leave request comment input as a full-width, 100 dp tall outlined text field. Each
 * edit goes to the schedule view model's comment update. The class is a composable function object
 * that takes the current text and an error flag, so callers can pass it around as a field
 * renderer. The keyboard capitalises sentences and shows a Next action, and the text and both
 * focused and unfocused borders use one grey.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

internal class CommentField(private val viewModel: ScheduleViewModel) : @Composable (Any?, Boolean) -> Unit {

    @Composable
    override fun invoke(
        text: Any?,
        isError: Boolean
    ) {
        // The content description lets accessibility services and UI tests find this field by the
        // label comments.
        val modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .semantics { contentDescription = "comments" }

        // Null or non-String text shows as an empty field. The field shows only what the caller
        // passes in, so typed characters appear only once the update comes back as text.
        OutlinedTextField(
            value = text as? String ?: "",
            onValueChange = { updatedText ->
                viewModel.updateLeaveRequestComment(updatedText)
            },
            modifier = modifier,
            placeholder = CommentPlaceholder,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colorResource(id = R.color.v3_grey_10),
                focusedBorderColor = colorResource(id = R.color.v3_grey_10),
                unfocusedBorderColor = colorResource(id = R.color.v3_grey_10)
            )
        )
    }

}
