/*
 * Room entity that stores one unsent chat draft for each room id, keyed by messageRoomId.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DraftMessage(
    @PrimaryKey val messageRoomId: String,
    val message: String,
)
