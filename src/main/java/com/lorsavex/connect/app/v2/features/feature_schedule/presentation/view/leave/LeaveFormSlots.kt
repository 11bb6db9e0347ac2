package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

/** Placeholder of the leave request comment field. */
internal val CommentPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.your_reason)) }

/** Placeholder of the leave type field while no type is chosen. */
internal val LeaveTypePlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.select_type)) }

/** Drop-down arrow at the end of the leave type field. */
internal val LeaveTypeTrailingIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) }

/** The leave type field is read-only: typing changes nothing, the menu sets the type. */
internal val LeaveTypeValueChanged: (String) -> Unit = {}

/** Opens the leave type menu when the field is tapped (a press released on it). */
internal suspend fun MutableInteractionSource.ShowMenuEffect(showMenu: MutableState<Boolean>) {
    interactions.collect(PressReleaseCollector(showMenu))
}

/**
 * The leave types loaded by getHolidaysType; picking one stores it as the request's type and
 * closes the menu.
 */
@Composable
internal fun LeaveTypeDropdown(
    showMenu: MutableState<Boolean>,
    viewModel: ScheduleViewModel,
    fragment: AddRequestFragment
) {
    DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
        viewModel.scheduleState.value.holidaysType.forEach { type ->
            DropdownMenuItem(onClick = {
                viewModel.updateLeaveRequestTypeSelected(LeaveRequestType.safeValueOf(type))
                showMenu.value = false
            }) {
                Text(fragment.typeBeautifulPrint(type))
            }
        }
    }
}
