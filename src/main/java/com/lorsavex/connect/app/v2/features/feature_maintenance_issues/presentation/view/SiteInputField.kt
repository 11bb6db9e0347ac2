/*
 * Draws the site selector as a SelectableFormField whose expanded state comes from the shared
 * isSiteMenuOpen flag. Each tap flips that flag, and that is what opens or closes the menu.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssueScreenType
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

private class SiteInputField(
    private val state: MaintenanceIssuesState,
    private val readOnly: Boolean,
    private val isSiteMenuOpen: MutableState<Boolean>
) {
    @Composable
    fun Content(value: Any?, isMultiHotels: Boolean) {
        // A value that is not a String shows no selection and leaves the hint showing. The field
        // can be used only on the CREATE screen when readOnly is false. Any other screen type, or
        // readOnly being true, disables it.
        SelectableFormField(
            selectedOption = value as? String,
            hintText = stringResource(R.string.select),
            labelText = "room",
            isRequired = false,
            isDisabled = state.screenType != IssueScreenType.CREATE || readOnly,
            isEmpty = true,
            menuExpanded = isSiteMenuOpen.value,
            onMenuExpandedChange = {
                isSiteMenuOpen.value = !isSiteMenuOpen.value
            }
        )
    }
}
