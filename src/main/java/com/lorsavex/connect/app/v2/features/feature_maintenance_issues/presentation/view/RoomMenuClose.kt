/*
 * Sets the shared room-menu flag to false; a second call while closed changes nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState

// Closes the room menu
internal class RoomMenuClose(
    private val isRoomMenuOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isRoomMenuOpen.value = false
    }

}
