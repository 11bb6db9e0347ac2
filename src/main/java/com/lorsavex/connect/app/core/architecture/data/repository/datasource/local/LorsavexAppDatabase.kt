/*
 * Defines a Room database at schema version 1 whose only table holds DraftMessage rows, reached
 * through messageDao. Room generates the implementation, and with exportSchema off it writes no
 * schema file.
 */
package com.lorsavex.connect.app.core.architecture.data.repository.datasource.local

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Database
import androidx.room.RoomDatabase
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessage
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessageDao

@StabilityInferred(parameters = 0)
@Database(
    entities = [DraftMessage::class],
    version = 1,
    exportSchema = false
)
abstract class LorsavexAppDatabase : RoomDatabase() {
    abstract fun messageDao(): DraftMessageDao
}
