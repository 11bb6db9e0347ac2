/*
 * Renders the employee form field with the value passed in, and opens the user picker when tapped.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import kotlin.jvm.internal.Ref

internal class EmployeeFieldContent(
    private val fragment: CheckinsCreateFragment,
    private val selectedUsersId: Ref.ObjectRef<List<String>>,
)
{
    @Composable
    operator fun invoke(value: Any?, focused: Boolean) {
        SelectableFormField(
            text = value as? String ?: "aaa",
            label = stringResource(id = R.string.employee),
            semanticsLabel = "employee",
            onClick = OpenUserPickerAction(fragment, selectedUsersId)
        )
    }
}
