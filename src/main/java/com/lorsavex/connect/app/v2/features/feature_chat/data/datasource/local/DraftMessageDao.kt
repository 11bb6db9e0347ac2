/*
 * Room access to saved chat drafts, where each room id has at most one draft.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface DraftMessageDao {

    /**
     * Inserts a draft, or replaces the text of the existing row with the same messageRoomId.
     */
    @Upsert
    suspend fun upsertMessage(draftMessage: DraftMessage)

    @Query("SELECT * FROM DraftMessage WHERE messageRoomId = :messageId")
    suspend fun getMessageById(messageId: String): DraftMessage?

    @Query("DELETE FROM DraftMessage WHERE messageRoomId = :messageId")
    suspend fun deleteMessageById(messageId: String)

    @Query("DELETE FROM DraftMessage")
    suspend fun deleteAllDraftMessages()
}
