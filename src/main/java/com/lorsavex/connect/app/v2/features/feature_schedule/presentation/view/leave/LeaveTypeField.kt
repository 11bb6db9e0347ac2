/*
 * Shows the chosen leave type in a read-only outlined text field, with the selection's list
 * directly below it. The displayed text comes from the view model's selected leave type name,
 * formatted by the fragment. The one showMenu state is shared by the interaction effect started on
 * the field and by LeaveTypeDropdown. That dropdown gets the same view model and fragment. The
 * user cannot type here, so the text changes only when the selected type in the view model state
 * changes.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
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

internal class LeaveTypeField(
    private val fragment: AddRequestFragment,
    private val viewModel: ScheduleViewModel,
    private val showMenu: MutableState<Boolean>
) : @Composable (Any?, Boolean) -> Unit {

    @Composable
    override fun invoke(
        text: Any?,
        isError: Boolean
    ) {
        val modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = "leave_type" }

        // With no leave type selected, an empty name is passed to typeBeautifulPrint.
        val leaveType = viewModel.scheduleState.value.leaveRequestTypeSelected?.name ?: ""

        // readOnly blocks keyboard edits, so LeaveTypeValueChanged receives no typed input and the
        // value always comes from the view model.
        OutlinedTextField(
            value = fragment.typeBeautifulPrint(leaveType),
            onValueChange = LeaveTypeValueChanged,
            modifier = modifier,
            readOnly = true,
            placeholder = LeaveTypePlaceholder,
            trailingIcon = LeaveTypeTrailingIcon,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            interactionSource = remember { MutableInteractionSource() }
                .also { interactionSource ->
                    LaunchedEffect(interactionSource) {
                        // The interaction source is remembered, so this effect, keyed on it,
                        // starts once when the field enters composition and is not restarted on
                        // recomposition. ShowMenuEffect gets the same showMenu state that the
                        // dropdown below reads.
                        interactionSource.ShowMenuEffect(showMenu)
                    }
                },
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colorResource(id = R.color.v3_grey_10),
                focusedBorderColor = colorResource(id = R.color.v3_grey_10),
                unfocusedBorderColor = colorResource(id = R.color.v3_grey_10)
            )
        )

        // The Surface comes after the text field and spans the full width. It holds the dropdown,
        // which is driven by the shared showMenu state.
        Surface(
            modifier = Modifier.fillMaxWidth()
        ) {
            LeaveTypeDropdown(showMenu,viewModel,fragment)
        }
    }


}
