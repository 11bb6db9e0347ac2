/*
 * Collects the chat feature's use cases into one value, so a consumer such as a view model can
 * receive message, room, poll, forwarding, room-status and read-receipt operations through a
 * single injected parameter. Being a data class, it gets generated equals, hashCode, copy and
 * componentN functions over all of these use-case fields.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case

import com.lorsavex.connect.app.v2.feature_chat.domain.use_case.SearchRoomMessagesUseCase
import com.lorsavex.connect.app.v2.feature_chat.domain.use_case.VotePollUseCase

/**
 * The searchRoomMessages and votePoll types are imported from the feature_chat.domain.use_case
 * package; all the other use-case types resolve from this package.
 */
data class ChatUseCases(
    // Mensajes
    val sendMessage: SendMessageUseCase,
    val editMessage: EditMessageUseCase,
    val reactToMessage: ReactToMessageUseCase,
    val getMessageReactions: GetMessageReactionsUseCase,
    val deleteMessage: DeleteMessageUseCase,

    // Salas
    val getRooms: GetRoomsUseCase,
    val searchRooms: SearchRoomsUseCase,
    val createNewRoom: CreateNewRoomUseCase,
    val getRoomMessages: GetRoomMessagesUseCase,
    val searchRoomMessages: SearchRoomMessagesUseCase,
    val getMoreRoomMessages: GetMoreRoomMessagesUseCase,
    val muteRoom: MuteRoomUseCase,
    val reportMessage: ReportMessageUseCase,
    val archiveRoom: ArchiveChatUseCase,

    // Encuestas
    val votePoll: VotePollUseCase,
    val getPollVotes: GetPollVotesUseCase,

    val forwardMessage: ForwardMessageUseCase,
    val updateRoomStatus: UpdateRoomStatusUseCase,
    val getReadReceipts: GetReadReceiptsUseCase
)
