/*
 * Holds one SharedState for the chat screens in a MutableStateFlow and changes it only by putting
 * in modified copies, so each collector of sharedState sees a new value. Most methods call update
 * directly, and some first launch a coroutine in viewModelScope. updateRoomTypers also schedules a
 * second update on the main looper. Message lists follow the room in selectedRoom:
 * updateSelectedRoom empties them, and each write that adds or rebuilds messages keeps only
 * entries with a non-null id whose room id equals selectedRoom. A changed message or room is
 * swapped for a new wrapper object at the same index, so the new list differs from the old one.
 */
package com.lorsavex.connect.app.core.application

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.events.HideMainTabSpinnerEvent
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.utils.BadgeManager
import com.lorsavex.connect.app.core.model.TypingData
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.core.model.comms.ChatRoom
import com.lorsavex.connect.app.core.model.comms.ChatRoomNode
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsGetRoomQuery
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsRoomForUserMutation
import com.lorsavex.connect.app.ui.compose.other.UserStatus
import com.lorsavex.connect.app.v2.models.comms.PollOption
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import com.lorsavex.connect.app.v2.sockets.MyClockStatus
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Other classes read sharedState and call these methods. Each change goes through
 * _sharedState.update, which runs its lambda on the latest value and reruns it if another writer
 * changed the value first, so concurrent setters do not drop each other's fields.
 */
class SharedViewModel : ViewModel() {

    /**
     * Main-thread handler. Only updateRoomTypers posts to it, for the delayed refresh of a room's
     * typers.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Internal, so other code in the module can write the state directly. Outside the module only
     * the read-only sharedState is visible.
     */
    internal val _sharedState = MutableStateFlow(SharedState())
    val sharedState: StateFlow<SharedState> = _sharedState

    /**
     * Held by newMessageArrived around applyArrivedMessage, so arrived messages are applied one at
     * a time.
     */
    private val mutex = Mutex()
    /**
     * Serialises addMessage's check-and-insert. It is separate from mutex, so addMessage never
     * waits on message arrivals.
     */
    private val addMessageMutex = Mutex()

    /**
     * Maps the query's generated Room to ChatRoomNode by a JSON round trip, with a new Gson each
     * call. Properties are matched by their serialized names, and ChatRoomNode fields with no
     * matching name are not filled from room.
     */
    internal fun converToCustomRoomObjClass(room: LorsavexAppMyLorsavexCommsGetRoomQuery.Room): ChatRoomNode {
        val gson = Gson()
        val roomJsonString = gson.toJson(room)
        return gson.fromJson(roomJsonString, ChatRoomNode::class.java)
    }

    /**
     * Does the same round trip for the Room returned by the room-for-user mutation, so both
     * sources yield the same ChatRoomNode type.
     */
    internal fun converToCustomRoomObjClass(room: LorsavexAppMyLorsavexCommsRoomForUserMutation.Room): ChatRoomNode {
        val gson = Gson()
        val roomJsonString = gson.toJson(room)
        return gson.fromJson(roomJsonString, ChatRoomNode::class.java)
    }

    /**
     * Converts the query's current user to User by the same JSON round trip. A null user
     * serialises to the JSON literal null, which Gson parses back to null, so null in gives null
     * out.
     */
    internal fun parsingUser(user: LorsavexAppMyLorsavexCommsGetRoomQuery.CurrentUser?): User? {
        val gson = Gson()
        val json = gson.toJson(user)
        val parsedUser = gson.fromJson(json, User::class.java)
        return parsedUser
    }

    /**
     * This assumes getContext() returns the LorsavexApplication instance. Any other context makes
     * the cast throw.
     */
    internal fun sendHideMainTabSpinnerEvent() {
        (LorsavexApplication.getContext() as LorsavexApplication).bus().send(
            HideMainTabSpinnerEvent()
        )
    }

    /**
     * Prepends one message on the IO dispatcher. It is added only when it has an id and belongs to
     * the room selected while the lock is held; otherwise it is dropped. Inserting at index 0 puts
     * it first: [m2, m1] plus m3 gives [m3, m2, m1].
     */
    fun addMessage(message: ChatMessage) {
        viewModelScope.launch(Dispatchers.IO) {
            addMessageMutex.withLock{
                if (message.node?.id != null && message.node?.room?.id == sharedState.value.selectedRoom) {
                    _sharedState.update { currentState ->
                        val updatedMessages = currentState.messages.toMutableList()
                        updatedMessages.add(0, message)
                        currentState.copy(
                            messages = updatedMessages
                        )
                    }
                }
            }
        }
    }

    /**
     * Appends a room at the end unless a room with the same node id is already listed, in which
     * case the list is left as it is. Two rooms whose node ids are both null count as the same.
     */
    fun addRoom(room: ChatRoom) {
        _sharedState.update { currentState ->
            val currentRooms = currentState.chatRooms.chatRooms
            currentState.copy(
                chatRooms = currentState.chatRooms.copy(
                    chatRooms = if (currentRooms.none{ it.node?.id == room.node?.id })
                        currentState.chatRooms.chatRooms + room
                    else
                        currentState.chatRooms.chatRooms
                )
            )
        }
    }

    /**
     * Marks the message with messageId as deleted. It works on a list copied from
     * sharedState.value before the update, and does nothing when no message has that id.
     */
    fun deleteMessage(messageId: String) {
        val messages = ArrayList<ChatMessage>()
        messages.addAll(sharedState.value.messages)
        val indexToUpdate = messages.indexOfFirst {it.node?.id == messageId}
        if (indexToUpdate != -1) {
            val messageObject = ChatMessage(messages[indexToUpdate]).also { messages[indexToUpdate] = it }
            // The message is marked deleted through deletedAt rather than removed from the list.
            // A copy takes the message's place, so the new list differs from the old and is drawn.
            messageObject.node?.deletedAt = Date()

            // The write also drops entries that have no id or that belong to a room other than
            // selectedRoom, read from sharedState at that moment.
            _sharedState.update { currentState ->
                currentState.copy(
                    messages = ArrayList(messages.filter{ it?.node?.id != null && it.node?.room?.id == sharedState.value.selectedRoom })
                )
            }
        }
    }

    /**
     * Runs fetchRoom in viewModelScope, which uses the main dispatcher and is cancelled when the
     * ViewModel is cleared. The call itself returns at once.
     */
    fun getRoom(roomId: String, fragmentManager: FragmentManager) {
        viewModelScope.launch {
            fetchRoom(roomId, fragmentManager)
        }
    }

    fun isConnected(isConnected: Boolean) {
        _sharedState.update { currentState ->
            currentState.copy(
                isConnected = isConnected
            )
        }
    }

    /**
     * The coroutine is launched on the main dispatcher and takes mutex. It then runs
     * applyArrivedMessage on IO while still holding the lock, so a second arrival waits until the
     * first has been applied.
     */
    fun newMessageArrived(message: ChatMessageNode) {
        viewModelScope.launch {
            mutex.withLock {
                withContext(Dispatchers.IO) {
                    applyArrivedMessage(message)
                }
            }
        }
    }

    /**
     * Not clocked in gives ClockedOut whatever the break flag says. Clocked in and on break gives
     * OnBreak, and anything else gives ClockedIn. For example, userClockedIn=false with
     * userOnBreak=true gives ClockedOut.
     */
    fun onNewClockStatusArrived(clockStatus: MyClockStatus) {
        viewModelScope.launch {
            _sharedState.update { currentState ->
                currentState.copy(
                    userStatus = if (!clockStatus.userClockedIn)
                        UserStatus.ClockedOut
                    else if (clockStatus.userOnBreak)
                        UserStatus.OnBreak
                    else
                        UserStatus.ClockedIn
                )
            }
        }
    }

    /**
     * Runs openRoomForUser in viewModelScope and returns at once.
     */
    fun openRoomWith(userId: String, fragmentManager: FragmentManager) {
        viewModelScope.launch {
            openRoomForUser(userId, fragmentManager)
        }
    }

    /**
     * Puts the server's node in place of a local message. It first looks for a message whose id
     * equals id and, failing that, for one whose id equals the incoming node's token. Example: a
     * local message with id t1 is not found by id, but the server node carries token t1, so the
     * second search finds it. If neither search matches, nothing changes.
     */
    fun replaceLocalMessage(message: ChatMessageNode, id: String) {
        val messages = ArrayList<ChatMessage>()
        messages.addAll(sharedState.value.messages)
        var indexToUpdate = messages.indexOfFirst {it.node?.id == id}
        if (indexToUpdate == -1) {
            indexToUpdate = messages.indexOfFirst { it.node?.id == message.token }

        }
        if (indexToUpdate != -1) {
            // A copy with the server's node takes the local message's place, so the new list
            // differs from the old (ChatMessage compares by identity) and is drawn.
            messages[indexToUpdate] = ChatMessage(messages[indexToUpdate]).also { it.node = message }
            _sharedState.update { currentState ->
                currentState.copy(
                    messages = ArrayList(messages.filter{ it?.node?.id != null && it.node?.room?.id == sharedState.value.selectedRoom })
                )
            }
        }
    }

    /**
     * Empties the room list and clears its paging fields: the cursor becomes empty and hasNextPage
     * becomes false.
     */
    fun resetRooms() {
        _sharedState.update { currentState ->
            currentState.copy(chatRooms = currentState.chatRooms.copy(chatRooms = emptyList(), cursor = "", hasNextPage = false))
        }
    }

    /**
     * Adds a page of messages. With isBefore the page goes ahead of the current list, otherwise
     * after it: current [b, c] with [a] gives [a, b, c] when isBefore is true and [b, c, a] when
     * it is false. The combined list is then filtered to messages with an id in the selected room,
     * and duplicate ids are not removed.
     */
    fun setAfterRoomMessages(messages: List<ChatMessage>, isBefore: Boolean) {
        _sharedState.update { currentState ->
            currentState.copy(
                messages = if (isBefore)
                    (messages + currentState.messages)
                        .filter { it?.node?.id != null && it.node?.room?.id == sharedState.value.selectedRoom }
                else
                    (currentState.messages + messages)
                        .filter { it?.node?.id != null && it.node?.room?.id == sharedState.value.selectedRoom }
            )
        }
    }

    /**
     * Builds fullName from the first name, a space and the last name. It then writes the user and
     * the status in two separate updates, so a collector can see the new user before the new
     * status.
     */
    fun setCurrentUser(user: User?) {
        if (user != null) {
            user.fullName = user.profile?.firstName + " " + user.profile?.lastName
        }
        _sharedState.update { currentState ->
            currentState.copy(currentUser = user)
        }
        // A null user, or one clocked in and not on break, gives ClockedIn. Clocked out takes
        // precedence over on break.
        _sharedState.update { currentState ->
            currentState.copy(
                userStatus = if (user != null && !user.userClockedIn)
                    UserStatus.ClockedOut
                else if (user != null && user.userOnBreak)
                    UserStatus.OnBreak
                else
                    UserStatus.ClockedIn
            )
        }
    }

    fun setIsLoadingMessages(isLoading: Boolean) {
        _sharedState.update { currentState ->
            currentState.copy(
                isLoadingMessages = isLoading
            )
        }
    }

    fun setIsLoadingRoom(isLoading: Boolean) {
        _sharedState.update { currentState ->
            currentState.copy(
                isLoadingRoom = isLoading
            )
        }
    }

    fun setNotificationsBadgeCount(count: Int) {
        // The legacy bell badges read the count from BadgeManager.
        BadgeManager.getInstance().notificationsCount = count
        _sharedState.update { currentState ->
            currentState.copy(
                notificationsBadgeCount = count
            )
        }
    }

    /**
     * Appends messages after the current ones. Both lists are filtered to entries with an id in
     * the selected room, so this also purges other rooms' messages from the current list. A
     * message present in both lists is kept twice.
     */
    fun setRoomMessages(messages: List<ChatMessage>) {
        _sharedState.update { currentState ->
            val currentMessages = currentState.messages
            currentState.copy(
                messages = currentMessages.filter { it.node?.id != null && it.node?.room?.id == sharedState.value.selectedRoom} +
                        messages.filter { it.node?.id != null && it.node?.room?.id == sharedState.value.selectedRoom }
            )
        }
    }

    fun setRoomMessagesCursor(cursor: String) {
        _sharedState.update { currentState ->
            currentState.copy(
                messagesNextCursor = cursor
            )
        }
    }

    fun setRoomMessagesHasMore(hasMore: Boolean) {
        _sharedState.update { currentState ->
            currentState.copy(
                messagesHasNextPage = hasMore
            )
        }
    }

    /**
     * Sets isMuted on the matching room's node in place and wraps that node in a new ChatRoom, so
     * the list element changes identity; other rooms are kept as they are. It also resets the room
     * list's cursor to empty and hasNextPage to false.
     */
    fun setRoomMute(roomId: String, isMuted: Boolean) {
        _sharedState.update { currentState ->
            currentState.copy(chatRooms = currentState.chatRooms.copy(
                chatRooms =
                currentState.chatRooms.chatRooms.map { chatRoom ->
                    if (chatRoom.node?.id == roomId) {
                        // The node object is shared with the old ChatRoom, so the old wrapper sees
                        // the new flag as well.
                        chatRoom.node?.isMuted = isMuted
                        val room = ChatRoom()
                        room.node = chatRoom.node
                        room
                    } else {
                        chatRoom
                    }
                }, cursor = "", hasNextPage = false))
        }
    }

    /**
     * Appends only the rooms whose node id is not yet listed: existing [1, 2] with incoming [2, 3]
     * gives [1, 2, 3]. Entries within the incoming list are not checked against each other, so
     * incoming [3, 3] adds both.
     */
    fun setRooms(rooms: List<ChatRoom>) {
        _sharedState.update { currentState ->
            val currentRooms = currentState.chatRooms.chatRooms
            currentState.copy(
                chatRooms = currentState.chatRooms.copy(
                    chatRooms = currentRooms + rooms.filter { possibleNewEntry ->
                        // Check if there are no elements with the same ID in currentRooms
                        currentRooms.none { existingItem -> possibleNewEntry.node.id == existingItem.node.id }
                    }
                )
            )
        }
    }

    /**
     * Changes only the room list's paging cursor. setRoomMute, updateRoomMessageCount and
     * updateRoomTypers reset it to empty.
     */
    fun setRoomsCursor(cursor: String) {
        _sharedState.update { currentState ->
            currentState.copy(
                chatRooms = currentState.chatRooms.copy(cursor = cursor)
            )
        }
    }

    fun setRoomsHasMore(hasMore: Boolean) {
        _sharedState.update { currentState ->
            currentState.copy(
                chatRooms = currentState.chatRooms.copy(hasNextPage = hasMore)
            )
        }
    }

    /**
     * The three search fields are independent, and each setter changes only its own field.
     */
    fun setSearchMessageID(messageID: String?) {
        _sharedState.update { currentState ->
            currentState.copy(
                searchMessageID = messageID
            )
        }
    }

    fun setSearchMessageMode(value: Boolean) {
        _sharedState.update { currentState ->
            currentState.copy(
                searchMessageMode = value
            )
        }
    }

    fun setSearchMessageScroll(value: Boolean) {
        _sharedState.update { currentState ->
            currentState.copy(
                searchMessageScroll = value
            )
        }
    }

    fun setUnreadRoomCount(count: Int) {
        _sharedState.update { currentState ->
            currentState.copy(
                unreadRoomCount = count
            )
        }
    }

    /**
     * Rebuilds the message with id message.id so its first attachment carries the playback
     * position and isPlaying. The new node is copied from the message argument, not from the
     * stored message, and its files list holds only the rebuilt attachment, so further attachments
     * are not kept. With no matching id nothing changes; with a match but no files, the list is
     * only re-filtered.
     */
    fun updateMessageAudioPlayedPercentage(message: ChatMessageNode, percentage: Int, isPlaying: Boolean) {
        val messages = ArrayList<ChatMessage>()
        messages.addAll(sharedState.value.messages)
        val indexToUpdate = messages.indexOfFirst {it.node?.id == message.id}
        if (indexToUpdate != -1) {
            val file = File()
            val msgFiles = messages[indexToUpdate].node?.files
            if (msgFiles != null && msgFiles.size > 0) {
                // Rebuild the first attachment with the current playback position
                val msgFile: File? = msgFiles[0]
                file.id = msgFile?.id
                file.isAudio = msgFile?.isAudio == true
                file.isVideo = msgFile?.isVideo == true
                file.isImage = msgFile?.isImage == true
                file.file = msgFile?.file
                // A null status becomes ATTACHED and a null uploadProgress becomes 0. Each Boolean
                // flag becomes false when the source file is null.
                file.status = msgFile?.status ?: File.Status.ATTACHED
                file.durationSeconds = msgFile?.durationSeconds
                file.thumb = msgFile?.thumb
                file.name = msgFile?.name
                file.preview = msgFile?.preview
                file.key = msgFile?.key
                file.idBeforeUpload = msgFile?.idBeforeUpload
                file.url = msgFile?.url
                file.uri = msgFile?.uri
                file.transcodingStatus = msgFile?.transcodingStatus
                file.uploadProgress = msgFile?.uploadProgress ?: 0
                // durationCurrent receives percentage as passed, with no conversion here.
                file.durationCurrent = percentage
                file.isPlaying = isPlaying

                val messageNode = ChatMessageNode()
                messageNode.id = message.id
                messageNode.token = message.token
                messageNode.content = message.content
                messageNode.createdAt = message.createdAt
                messageNode.updatedAt = message.updatedAt
                messageNode.deletedAt = message.deletedAt
                messageNode.files = ArrayList(listOf(file))
                messageNode.room = message.room
                messageNode.user = message.user
                messageNode.reactionsSummary = message.reactionsSummary
                messageNode.mentions = message.mentions
                messageNode.repliedTo = message.repliedTo

                // A new ChatMessage replaces the old one at the same index, so the new list
                // differs from the old.
                val messageObject = ChatMessage()
                messageObject.node = messageNode
                messages[indexToUpdate] = messageObject
            }

            _sharedState.update { currentState ->
                currentState.copy(
                    messages = ArrayList(messages.filter{ it?.node?.id != null && it.node?.room?.id == sharedState.value.selectedRoom})
                )
            }
        }
    }

    /**
     * Stores timestamp only when roomId is the selected room. For any other room the field is
     * cleared to null rather than left as it was: with selectedRoom r1, a call for (r2, t) sets it
     * to null.
     */
    fun updateReadByAllBeforeTimeStamp(roomId: String, timestamp: String) {
        viewModelScope.launch {
            _sharedState.update { currentState ->
                currentState.copy(
                    readByAllBeforeTimeStamp = if (roomId == sharedState.value.selectedRoom)
                        timestamp
                    else
                        null
                )
            }
        }
    }

    /**
     * Makes the same in-place change and rewrap as setRoomMute, for isArchived, but keeps the
     * cursor and hasNextPage.
     */
    fun updateRoomArchived(roomId: String, archived: Boolean) {
        _sharedState.update { currentState ->
            currentState.copy(chatRooms = currentState.chatRooms.copy(
                chatRooms =
                currentState.chatRooms.chatRooms.map { chatRoom ->
                    if (chatRoom.node?.id == roomId) {
                        chatRoom.node?.isArchived = archived
                        val room = ChatRoom()
                        room.node = chatRoom.node
                        room
                    } else {
                        chatRoom
                    }
                }
            ))
        }
    }

    /**
     * Sets closedMessageCount on the matching room in place and rewraps it. It then resets the
     * cursor to empty and hasNextPage to false.
     */
    fun updateRoomMessageCount(roomId: String, count: String) {
        _sharedState.update { currentState ->
            currentState.copy(chatRooms = currentState.chatRooms.copy(
                chatRooms =
                currentState.chatRooms.chatRooms.map { chatRoom ->
                    if (chatRoom.node?.id == roomId) {
                        chatRoom.node?.closedMessageCount = count
                        val room = ChatRoom()
                        room.node = chatRoom.node
                        room
                    } else {
                        chatRoom
                    }
                }, cursor = "", hasNextPage = false))
        }
    }

    /**
     * Replaces the typers of the room whose id equals room_id_int with the incoming typers minus
     * the current user, each stamped with the current time. Incoming typer ids [5, 7] with current
     * user 5 leave [7].
     */
    fun updateRoomTypers(typingData: TypingData) {
        _sharedState.update { currentState ->
            currentState.copy(
                chatRooms = currentState.chatRooms.copy(
                    chatRooms =
                    currentState.chatRooms.chatRooms.map { chatRoom ->
                        if (chatRoom.node.id == typingData.room_id_int) {
                            chatRoom.node.typers = ArrayList(typingData.typers.filter { it.id_int != sharedState.value.currentUser?.id }.map { typer ->
                                val mutableTyper = typer
                                // mutableTyper is the same object as typer, so the date is written
                                // into the TypingData's own typer objects.
                                mutableTyper.date = Date()
                                mutableTyper
                            })
                            val room = ChatRoom()
                            room.node = chatRoom.node
                            room
                        } else {
                            chatRoom
                        }
                    }, cursor = "", hasNextPage = false)
            )
        }

        if (typingData.typers.isEmpty()) {
            return
        }
        // After 3000 ms those of the same typers still shown for the room are applied again with
        // fresh dates. The callback runs on the main looper even when this method
        // was called from another thread. An empty typers list only clears the room's typers and
        // schedules nothing.
        handler.postDelayed({
            _sharedState.update { currentState ->
                currentState.copy(
                    chatRooms = currentState.chatRooms.copy(
                        chatRooms =
                        currentState.chatRooms.chatRooms.map { chatRoom ->
                            if (chatRoom.node.id == typingData.room_id_int) {
                                // Keeps only those incoming typers that are still among the room's
                                // typers when the callback runs, matched by id_int. Scheduled with
                                // [7, 8] while the room now shows [8, 9], the room ends with [8].
                                chatRoom.node.typers = ArrayList(typingData.typers.filter { typer -> chatRoom.node.typers?.any { it.id_int == typer.id_int } == true }.map { typer ->
                                    val mutableTyper = typer
                                    mutableTyper.date = Date()
                                    mutableTyper
                                })
                                val room = ChatRoom()
                                room.node = chatRoom.node
                                room
                            } else {
                                chatRoom
                            }
                        }, cursor = "", hasNextPage = false)
                )
            }
        }, 3000L)
    }

    /**
     * Switches rooms by clearing the messages and the read-by-all timestamp. Later message writes
     * filter against this id.
     */
    fun updateSelectedRoom(roomId: String) {
        _sharedState.update { currentState ->
            currentState.copy(
                selectedRoom = roomId,
                readByAllBeforeTimeStamp = null,
                messages = emptyList()
            )
        }
    }

    /**
     * Toggles the current user's vote on option in the poll of the message with messageId, working
     * on a snapshot of the list. Options are matched by id, and the user's votes are matched by
     * voter id.
     */
    fun votePoll(messageId: String, option: PollOption, isMultiVote: Boolean) {
        val messages = ArrayList<ChatMessage>()
        messages.addAll(sharedState.value.messages)
        val indexToUpdate = messages.indexOfFirst {it.node?.id == messageId}
        if (indexToUpdate != -1) {
            // A copy takes the message's place, so the new list differs from the old and is drawn.
            val message = ChatMessage(messages[indexToUpdate]).also { messages[indexToUpdate] = it }
            // Both flags are set inside the options map, which runs before totalVotes is evaluated
            // because arguments are evaluated in the order written. If totalVotes came first, it
            // would read them unset.
            var voteWasRemoved = false
            var voteWasMoved = false
            if (isMultiVote) {
                // messages[indexToUpdate] is already the copy here, so the poll is read from it.
                // In multi-vote mode only the tapped option changes, and tapping an option already
                // voted withdraws the vote. With a poll total of 10, a new vote gives 11 and a
                // withdrawn vote gives 9.
                message.node?.poll = messages[indexToUpdate].node?.poll?.copy(
                    options = messages[indexToUpdate].node?.poll?.options?.map {
                        if (it.id == option.id) {
                            if (it.votedByMe) {
                                voteWasRemoved = true
                                it.copy(totalVotes = it.totalVotes - 1, votedByMe = false, votes = it.votes.filter { vote ->
                                    vote.voter?.id != sharedState.value.currentUser?.id
                                })
                            } else {
                                // A null votes list is replaced by a new list holding the user's
                                // vote.
                                it.copy(totalVotes = it.totalVotes + 1, votedByMe = true, votes = it.votes?.plus(
                                    PollVotes(voter = sharedState.value.currentUser))
                                    ?: listOf(PollVotes(voter = sharedState.value.currentUser)))
                            }
                        } else {
                            it
                        }
                    } ?: emptyList(),
                    totalVotes = if (!voteWasRemoved) {
                        (messages[indexToUpdate].node?.poll?.totalVotes ?: 0) + 1
                    } else {
                        (messages[indexToUpdate].node?.poll?.totalVotes ?: 0) - 1
                    }
                )
            } else {
                // Single choice: the user's vote on any other option is withdrawn
                message.node.poll = messages[indexToUpdate].node.poll?.copy(
                    options = messages[indexToUpdate].node.poll?.options?.map {
                        if (it.id == option.id) {
                            if (it.votedByMe) {
                                voteWasRemoved = true
                                it.copy(totalVotes = it.totalVotes - 1, votedByMe = false, votes = it.votes.filter { vote ->
                                    vote.voter?.id != sharedState.value.currentUser?.id
                                })
                            } else {
                                it.copy(totalVotes = it.totalVotes + 1, votedByMe = true, votes = it.votes?.plus(
                                    PollVotes(voter = sharedState.value.currentUser))
                                    ?: listOf(PollVotes(voter = sharedState.value.currentUser)))
                            }
                        } else if (it.votedByMe) {
                            // Example: the user voted on A and taps B. A loses one vote and B
                            // gains one, and the poll total stays at 10 because voteWasMoved is
                            // set and voteWasRemoved is not.
                            voteWasMoved = true
                            it.copy(totalVotes = it.totalVotes - 1, votedByMe = false, votes = it.votes.filter { vote ->
                                vote.voter?.id != sharedState.value.currentUser?.id
                            })
                        } else {
                            it
                        }
                    } ?: emptyList(),
                    // A first vote adds one to the poll's total, a moved vote keeps it, a withdrawn one takes one off.
                    totalVotes = (messages[indexToUpdate].node.poll?.totalVotes ?: 0) + when {
                        voteWasRemoved -> -1
                        voteWasMoved -> 0
                        else -> 1
                    }
                )
            }
            // Writes the updated snapshot back, filtered to the selected room like the other
            // message writes.
            _sharedState.update { currentState ->
                currentState.copy(
                    messages = ArrayList(messages.filter{ it?.node?.id != null && it.node?.room?.id == sharedState.value.selectedRoom})
                )
            }
        }
    }
}
