/*
 * Shows the current maintenance issue's reason in a form field whose body is a selectable field.
 * Taps pass the whole MaintenanceIssuesState back through onClickReason, and only while isEditable
 * is true, so picking a reason happens outside this view.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

@Composable
fun MaintenanceLocationStatusReasonInputView(
    state: MaintenanceIssuesState,
    isEditable: Boolean = false,
    onClickReason: (MaintenanceIssuesState) -> kotlin.Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Menu-open flag is kept across recompositions and starts false. This view only reads it
        // to tell the selectable field whether its menu is open.
        val isReasonMenuOpen = remember {
            mutableStateOf(false)
        }

        // The shown value is an empty string when there is no current issue or it has no reason.
        // The inner field is flagged as a form error exactly when it is not editable.
        FormField(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.reason),
            isRequired = false,
            value = state.currentIssue?.reason?.description ?: "",
            isError = true,
            fieldType = { value, _ ->
                SelectableFormField(
                    value as? String,
                    stringResource(R.string.select),
                    type = "category",
                    isFormError = !isEditable,
                    isEditable = isEditable,
                    isMenuOpen = isReasonMenuOpen.value,
                    onClick = {
                        if (isEditable) {
                            onClickReason(state)
                        }
                    }
                )
            }
        )
    }
}
