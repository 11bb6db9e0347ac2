/*
 * Renders the room field from the issue state and a shared open-flag: the flag sets the expanded
 * state, a remembered toggle flips it on each tap, and the issue state decides whether the field
 * is locked.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssueScreenType
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

// Selectable form field showing the chosen room; tapping it toggles the room menu
internal class LocationFormField(
    private val state: MaintenanceIssuesState,
    private val readOnly: Boolean,
    private val isRoomMenuOpen: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(value: Any?, selected: Boolean) {
        val text = value as? String
        val placeholder = stringResource(R.string.select)
        // The room can only be picked while creating an issue and after a hotel is selected
        val locked = state.screenType != IssueScreenType.CREATE || readOnly ||
            state.filterHotelSelected == null
        val isOpen = isRoomMenuOpen.value
        val onClick = remember(isRoomMenuOpen) { RoomMenuToggle(isRoomMenuOpen) }
        // The fourth positional argument is false here, while the category field leaves it at its
        // default.
        SelectableFormField(
            text,
            placeholder,
            "room",
            false,
            readOnly = locked,
            showDropdownIcon = true,
            isExpanded = isOpen,
            onClick = onClick,
        )
    }

}
