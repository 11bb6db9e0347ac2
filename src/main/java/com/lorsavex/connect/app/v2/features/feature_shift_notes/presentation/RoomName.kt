/*
 * A stateless function object mapping a Room to its name, used as the joinToString transform in
 * LocationFormItem.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room

internal object RoomName : (Room) -> CharSequence {
    override fun invoke(room: Room): CharSequence {
        return room.name
    }
}
