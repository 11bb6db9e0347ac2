/*
 * Holds one composable lambda, created once with its object, that shows a room filter row in the
 * selected state at a fixed 150 dp width.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room

object ComposableSingletons_RoomFilterModalBottomSheetKt {
    /**
     * The room is built from a code alone. onRoomSelected does nothing, so the row stays selected
     * whatever the user taps.
     */
    internal val selectedRoomItem: @Composable () -> Unit = {
        RoomFilterListItem(
            selected = true,
            modifier = Modifier.width(150.dp),
            onRoomSelected = {},
            room = Room(
                code = "1001"
            )
        )
    }
}
