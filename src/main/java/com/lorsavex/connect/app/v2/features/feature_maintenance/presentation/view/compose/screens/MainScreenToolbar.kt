/*
 * Builds the maintenance dashboard's top bar from the current state: the title is the selected
 * item's name, or empty when nothing is selected, and the dropdown click goes to a callback built
 * on the shared expanded flag.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState

@Composable
internal fun MainScreenToolbar(
    state: State<MaintenanceDashboardState>,
    activity: Activity,
    parentView: View,
    onBackNavigation: () -> Unit,
    expanded: MutableState<Boolean>,
) {
    // Reading state.value here makes the bar recompose on state changes; the dropdown callback is
    // remembered keyed on the expanded object, so one instance is reused until a different state
    // object is passed.
    AlkToolbarV2(
        title = state.value.selectedItem?.name ?: "",
        activity = activity,
        parentView = parentView,

        // The back icon is only shown while a dashboard item is selected
        upButton = state.value.selectedItem != null,
        onUpClicked = onBackNavigation,
        dropdownIcon = true,
        onDropdownClicked = remember(expanded) { MainScreenToggleExpanded(expanded) },
    )
}
