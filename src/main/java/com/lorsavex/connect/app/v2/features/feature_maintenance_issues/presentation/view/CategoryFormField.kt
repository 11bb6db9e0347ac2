/*
 * Renders the category field from a shared open-flag: the flag sets the field's expanded state,
 * and a toggle remembered per flag object flips it on each tap, so the sheet and dismiss handlers
 * that write the same flag stay in step.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

// Selectable form field showing the chosen category; tapping it toggles the category menu
internal class CategoryFormField(
    private val readOnly: Boolean,
    private val isCategoryMenuOpen: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(value: Any?, selected: Boolean) {
        // Any non-String value, null included, is passed on as null text rather than failing the
        // cast.
        val text = value as? String
        val placeholder = stringResource(R.string.select)
        val isOpen = isCategoryMenuOpen.value
        val onClick = remember(isCategoryMenuOpen) { CategoryMenuToggle(isCategoryMenuOpen) }
        SelectableFormField(
            text,
            placeholder,
            "category",
            readOnly = readOnly,
            showDropdownIcon = true,
            isExpanded = isOpen,
            onClick = onClick,
        )
    }

}
