/*
 * Declares the chat operations the domain layer depends on: paged room listing and search, loading
 * and searching messages, sending, editing, deleting, reacting to and forwarding messages, poll
 * voting, changing a room's archive, mute and status settings, drafts and read receipts. Single
 * calls suspend and return a Resource, so callers branch on success or error. Poll votes and read
 * receipts instead come back as Flows of PagingData for streamed paging. Draft operations suspend
 * but return plain values with no Resource wrapper.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.core.model.comms.ChatRoom
import com.lorsavex.connect.app.graphql.type.MuteForEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ChatRoomsResponse
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ReadReceipt
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.models.comms.PollOption
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import kotlinx.coroutines.flow.Flow

interface ChatRepository {

    /**
     * The cursor and count page through the room list; searchRooms returns the same
     * ChatRoomsResponse type, so both feed one result shape.
     */
    suspend fun getRooms(
        cursor:String,
        count:Int,
        filter:String,
        archived:Boolean
    ):Resource<ChatRoomsResponse>

    suspend fun searchRooms(
        cursor: String,
        count:Int,
        filter:String
    ):Resource<ChatRoomsResponse>

    suspend fun getMoreRoomMessages(
        roomId:String,
        cursor:String
    ):Resource<List<ChatMessage?>>

    /**
     * Both cursors, the anchor message and both direction flags are nullable, and the returned
     * list may hold null entries that callers must skip.
     */
    suspend fun getRoomMessages(
        roomId:String,
        previousCursor:String?,
        nextCursor:String?,
        message:String?,
        withPrevious:Boolean?,
        withNext:Boolean?
    ):Resource<List<ChatMessage?>>

    suspend fun searchRoomMessages(
        roomId:String,
        message:String
    ):Resource<List<ChatMessage?>>

    suspend fun sendMessage(
        roomId:String,
        message:String,
        token:String,
        files:List<File>,
        replyTo:String?,
        mentions:List<String>,
        poll: Poll?
    ): Resource<ChatMessageNode>

    suspend fun createNewRoom(
        userId:String
    ):Resource<ChatRoom>

    suspend fun editMessage(
        roomId: String,
        message:String,
        token: String,
        files:List<File>,
        replyTo:String?
    ): Resource<ChatMessageNode>

    suspend fun deleteMessage(
        messageId: String
    ): Resource<ChatMessageNode>

    suspend fun updateRoomStatus(
        roomId:String,
        isActive:Boolean
    ): Resource<Unit>

    /**
     * isArchived is nullable here, though ArchiveChatUseCase always passes a non-null value.
     */
    suspend fun archiveRoom(
        roomId:String,
        isArchived:Boolean?
    ): Resource<String>

    suspend fun muteRoom(
        roomId:String,
        muteFor: MuteForEnum?
    ): Resource<Boolean>

    suspend fun reportMessage(
        messageId:String,
    ): Resource<Boolean>

    suspend fun getMessageReactions(
        messageId:String
    ): Resource<List<ReactionData>>

    suspend fun reactToMessage(
        messageId: String,
        reaction: UserReactionType
    ): Resource<ChatMessageNode>

    /**
     * This is the only call here whose success type is nullable, so a successful vote may carry
     * null data.
     */
    suspend fun votePoll(
        messageId:String,
        option: PollOption
    ):Resource<String?>

    fun getPollVotes(keyword:String?): Flow<PagingData<PollVotes>>

    suspend fun forwardMessage(
        rooms:List<String>,
        messageId: String
    ):Resource<Unit>

    /**
     * This returns a nullable String directly rather than a Resource, so callers must handle null
     * themselves.
     */
    suspend fun getDraftMessage(
        messageId:String
    ):String?

    suspend fun saveDraftMessage(
        messageId:String,
        message:String,
    )

    suspend fun removeDraftMessage(
        roomId:String
    )

    suspend fun removeAllDraftMessages()

    fun getReadReceipts(messageId:String):Flow<PagingData<ReadReceipt>>
}
