package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist

// Rebuilt without the trailing constructor argument, so that one falls back to its default
internal fun copyRoomChecklist(room: RoomChecklist): RoomChecklist {
    // Every other field is carried over by name, so the result matches the input except for the
    // omitted argument.
    return RoomChecklist(
        id = room.id,
        name = room.name,
        taskCount = room.taskCount,
        taskDoneCount = room.taskDoneCount,
        warn = room.warn,
        taskList = room.taskList,
        room = room.room,
        status = room.status
    )
}
