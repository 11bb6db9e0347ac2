/*
 * Draws the room checklist screen's toolbar inside LorsavexTheme, titled with the current room's
 * name. The up button is handled by RoomChecklistsBackNavigation, which is built from the same
 * state, callback and nav controller.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState

/**
 * Sub-composable that renders the AlkToolbarV2 with proper theme
 */
internal class RoomChecklistsTheme(
    private val roomChecklistList: List<RoomChecklist>,
    private val state: State<MaintenanceDashboardState>,
    private val activity: Activity,
    private val parentView: View,
    private val onBackNavigation: () -> Unit,
    private val navHostController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LorsavexTheme {
            // The title comes from the room checklist whose id equals selectedRoom. If there is
            // none, or its room is null, it falls back to the first roomChecklists name of
            // selectedItem, and otherwise to "". get(0) throws when roomChecklists is non-null but
            // empty.
            val tagName = roomChecklistList.find { it.id == state.value.selectedRoom }?.room?.name
                ?: state.value.selectedItem?.roomChecklists?.get(0)?.name ?: ""
            // The back handler holds the State object rather than its value, so tagIdentity is
            // read when the button is clicked.
            AlkToolbarV2(
                title = tagName,
                avatarUser = true,
                upButton = true,
                activity = activity,
                parentView = parentView,
                onUpClicked = RoomChecklistsBackNavigation(
                    state = state,
                    onBackNavigation = onBackNavigation,
                    navHostController = navHostController
                )
            )
        }
    }
}
