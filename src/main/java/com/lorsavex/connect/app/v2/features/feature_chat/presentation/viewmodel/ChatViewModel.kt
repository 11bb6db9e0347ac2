/*
 * Holds the chat screen's state and turns UI actions into local updates plus background calls.
 * Most actions first change the app-wide shared view model (LorsavexKotlinApp.sharedViewModel) so
 * the screen reacts at once, then launch a coroutine in viewModelScope that switches to
 * Dispatchers.IO for the network work done by helper functions. Screen-local state lives in one
 * ChatState flow and is replaced through copy, so collectors see every change; that state covers
 * selected files, reply and edit targets, mentions, the draft and the poll being built. Drafts are
 * keyed by the selected room, so draft calls do nothing until getRoomMessages has set a room. One
 * MediaPlayer plays a voice message at a time, and a Handler loop reports its progress until it is
 * stopped, completes or the view model is cleared.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseViewModel
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.core.model.comms.RepliedTo
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.GetRoomUsersMentionsQuery
import com.lorsavex.connect.app.graphql.type.MuteForEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ReactionsSummary
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ReadReceipt
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.ChatUseCases
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.GetDraftMessageUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.RemoveDraftMessageUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.SaveDraftMessageUseCase
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.SaveDraftMessageUseCaseInput
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.models.comms.PollOption
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import com.google.gson.Gson

import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.searchRooms as searchRoomsAndPublish
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.setScrollListenerEnabled as setScrollListenerEnabledAfterDelay
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.updateReadRoomStatus as updateRoomStatusAndReport

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date
import java.util.UUID

import javax.inject.Inject
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository.FilesRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

/**
 * Created by Hilt. preferencesRepository is not kept as a property: it is read once, to seed the
 * two poll-permission flows, so later preference changes do not reach this instance.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    internal val chatUseCases: ChatUseCases,
    private val getDraftMessageUseCase: GetDraftMessageUseCase,
    private val saveDraftMessageUseCase: SaveDraftMessageUseCase,
    private val removeDraftMessageUseCase: RemoveDraftMessageUseCase,
    preferencesRepository: SharedPreferencesRepository,
    private val filesRepository: FilesRepository
) : AlkBaseViewModel() {

    /**
     * Mutators replace the value with a copy, mostly through update, which reruns its lambda if
     * another writer changed the value in between. Being internal, it can also be written from
     * outside the class within the module.
     */
    internal val _chatState = MutableStateFlow(ChatState())
    val chatState: StateFlow<ChatState> = _chatState

    /**
     * Handles to running work, kept so that a newer call can cancel the previous one. A room load
     * or page load replaces the earlier one, and the save-draft and remove-draft jobs cancel each
     * other so the last request wins.
     */
    private var getMessagesJob: Job? = null
    private var getMoreMessagesJob: Job? = null
    private var saveDraftJob: Job? = null
    private var removeDraftJob: Job? = null

    /**
     * Nothing is returned or awaited; the work runs on IO inside viewModelScope and is cancelled
     * if the view model is cleared first.
     */
    fun getMessageReactions(messageId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fetchMessageReactions(messageId)
            }
        }
    }

    /**
     * Optimistic send: the message is built locally and added to the shared list before the
     * network call. One random UUID serves as both id and token. Selected files and mentions are
     * cleared at the end; the reply target is not.
     */
    fun sendMessage(message: String, roomId: String) {
        // Cancels any pending debounced draft save and deletes the stored draft for the selected
        // room, since that text is now being sent.
        removeDraftMessage()
        val messageIdUUID: String = UUID.randomUUID().toString()
        val chatMessageNode = ChatMessageNode().apply {
            this.id = messageIdUUID
            this.token = messageIdUUID
            this.user = LorsavexKotlinApp.sharedViewModel.sharedState.value.currentUser
            this.content = message
            this.createdAt = Date()
            this.room = Room(roomId)
            this.reactionsSummary = ReactionsSummary()
            // Copied into a new list, so clearing the selection below leaves the files of the
            // message already shown unchanged.
            this.files = ArrayList(_chatState.value.selectedFiles)
            // The reply preview is filled from the quoted message as held in the shared list. If
            // that message is not loaded, user, files, content and token all stay null, but
            // repliedTo itself is still set.
            if (_chatState.value.replyingMessageId != null) {
                this.repliedTo = RepliedTo().apply {
                    this.user = LorsavexKotlinApp.sharedViewModel.sharedState.value.messages.firstOrNull { it.node?.id == _chatState.value.replyingMessageId }?.node?.user
                    this.files = LorsavexKotlinApp.sharedViewModel.sharedState.value.messages.firstOrNull { it.node?.id == _chatState.value.replyingMessageId }?.node?.files
                    this.content = LorsavexKotlinApp.sharedViewModel.sharedState.value.messages.firstOrNull { it.node?.id == _chatState.value.replyingMessageId }?.node?.content
                    this.token = LorsavexKotlinApp.sharedViewModel.sharedState.value.messages.firstOrNull { it.node?.id == _chatState.value.replyingMessageId }?.node?.token
                }
            }
        }
        // A mentioned user without an id adds an empty string, so the list keeps one entry per
        // selected mention; for example, ids "a" and null give ["a", ""].
        val userTaggedList = _chatState.value.mentionsSelected.map { it.id ?: "" }.toMutableList()
        val chatMessage = ChatMessage().apply { node = chatMessageNode }
        LorsavexKotlinApp.sharedViewModel.addMessage(chatMessage)
        // Read into locals before launching, because the selection is cleared at the end of this
        // method and the coroutine may not have run by then.
        val replyTo = _chatState.value.replyingMessageId
        val files = ArrayList(_chatState.value.selectedFiles)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A missing reply target is sent as an empty string rather than null.
                sendMessageAndReport(roomId = roomId, messageBody = message, messageId = messageIdUUID, files = files, replyTo = replyTo ?: "", mentions = userTaggedList)
            }
        }
        // Runs synchronously, before the launched send completes, so the composer empties at once;
        // the send uses the copies taken above.
        removeSelectedFiles()
        setMentionUsers(emptyList())
    }

    /**
     * The shared list is updated first, with the option and the poll's isMultiVote flag, and the
     * server vote follows on IO.
     */
    fun votePoll(messageId: String, option: PollOption) {
        val chatMessage = LorsavexKotlinApp.sharedViewModel.sharedState.value.messages.firstOrNull { it.node?.id == messageId }
        // Returns before any change when the message is not loaded or has no poll, so no vote
        // reaches the server either.
        val poll = chatMessage?.node?.poll ?: return
        LorsavexKotlinApp.sharedViewModel.votePoll(messageId,option, poll.isMultiVote)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                chatUseCases.votePoll(messageId, option)
            }
        }
    }

    /**
     * Appends even when an equal file is already selected, so duplicates are kept.
     */
    fun addSelectedFiles(file: File) {
        _chatState.update { currentState ->
            currentState.copy(selectedFiles = currentState.selectedFiles + file)
        }
    }

    fun updateSelectedFiles(file: File, id: String) {
        val currentFiles = this.chatState.value.selectedFiles.toMutableList()
        val fileIndex = currentFiles.indexOfFirst { it.id == id }
        // An unknown id leaves the list unchanged. The replacement takes the id of the new file,
        // not the one searched for, and is marked LORSAVEX.
        if (fileIndex != -1) {
            // The working copy is filled inside the update lambda and turned into a read-only
            // list, so the new state holds no reference to the mutable copy.
            _chatState.update { currentState ->
                currentFiles[fileIndex] = File(
                    id = file.id,
                    isAudio = file.isAudio,
                    isImage = file.isImage,
                    isVideo = file.isVideo,
                    preview = file.preview,
                    thumb = file.thumb,
                    url = file.url,
                    uri = file.uri,
                    status = File.Status.LORSAVEX,
                    durationSeconds = file.durationSeconds
                )
                currentState.copy(selectedFiles = currentFiles.toList())
            }
        }
    }

    /**
     * Registers a file already uploaded to S3 (its key) with the backend and swaps the selected
     * file for the registered one (status LORSAVEX), so a following sendMessage sends it. A null
     * file (no selected file matched the finished transfer) does nothing; a failed S3 transfer
     * (file already FAILED) or a failed registration marks the selected file FAILED. [onUploaded]
     * runs on the main thread after a successful swap.
     */
    fun uploadFileToLorsavex(file: File?, onUploaded: (() -> Unit)? = null) {
        // Both guards return before any coroutine starts. A file without an id cannot be matched
        // back to the selection, so it is dropped without any status change.
        if (file == null) return
        val localId = file.id ?: return
        // When no upload key was set, the storage key is used instead; this changes the passed
        // File in place before registration.
        if (file.uploadKey.isNullOrEmpty()) file.uploadKey = file.key
        viewModelScope.launch {
            // A file whose S3 transfer failed (marked FAILED) is not registered: it takes the
            // failure path.
            val result = if (file.status == File.Status.FAILED) null
                else withContext(Dispatchers.IO) { filesRepository.uploadFile(file) }
            // result stays null on the FAILED path, so a skipped registration, a non-success
            // result and a success without data all go to the else branch.
            val uploaded = result?.data
            if (result is Resource.Success && uploaded != null) {
                // localId is the id held before registration. updateSelectedFiles finds the entry
                // by that id and replaces it with the registered file, whose id may differ.
                updateSelectedFiles(uploaded, localId)
                onUploaded?.invoke()
            } else {
                // Only the entry with the original id is marked; other selected files keep their
                // status.
                _chatState.update { currentState ->
                    currentState.copy(selectedFiles = currentState.selectedFiles.map {
                        if (it.id == localId) it.copy(status = File.Status.FAILED) else it
                    })
                }
            }
        }
    }

    /**
     * Empties the whole selection, including files still uploading or marked FAILED.
     */
    fun removeSelectedFiles() {
        _chatState.update { currentState ->
            currentState.copy(selectedFiles = emptyList())
        }
    }

    /**
     * Debounced save: each call cancels the previous pending save, so typing "a", "ab" and "abc"
     * less than 150 ms apart stores only "abc". A removal still in progress is cancelled too, so
     * it cannot delete the newer draft.
     */
    fun saveDraftMessage(draftMessage: String) {
        removeDraftJob?.cancel()
        saveDraftJob?.cancel()
        saveDraftJob = viewModelScope.launch {
            // Cancellation during this delay is what drops superseded drafts; once saving starts,
            // it uses the text captured by this call.
            delay(150L)
            // The room is read after the delay, so nothing is saved when no room is selected. The
            // room id goes into the messageId field of the input.
            chatState.value.selectedRoomId?.apply {
                saveDraftMessageUseCase.executeAsync(
                    SaveDraftMessageUseCaseInput(
                        messageId = this@apply,
                        message = draftMessage
                    )
                )
            }
        }
    }

    /**
     * Stops a pending debounced save first, so a save queued just before sending cannot write the
     * sent text back as a draft after it is removed.
     */
    fun removeDraftMessage() {
        saveDraftJob?.cancel()
        removeDraftJob = viewModelScope.launch {
            // With no selected room, the coroutine ends without doing anything.
            val selectedRoomId = chatState.value.selectedRoomId
            selectedRoomId?.apply {
                removeDraftMessageUseCase.executeAsync(selectedRoomId)
            }
        }
    }

    /**
     * Called from getRoomMessages after the room is set. A null result leaves draftMessage as it
     * is, which getRoomMessages has just reset to null.
     */
    private fun getDraftMessage() {
        viewModelScope.launch {
            val selectedRoomId = chatState.value.selectedRoomId ?: return@launch
            val draftMessage = getDraftMessageUseCase.executeAsync(selectedRoomId)
            if (draftMessage != null) {
                _chatState.value = chatState.value.copy(
                    draftMessage = draftMessage
                )
            }
        }
    }

    /**
     * null clears the reply target; sendMessage and editMessage build a reply preview only while
     * this is set.
     */
    fun setReplyingMessage(messageId: String?) {
        _chatState.update { currentState ->
            currentState.copy(replyingMessageId = messageId)
        }
    }

    /**
     * editMessage looks up the message to change by this id.
     */
    fun setEditingMessage(messageId: String?) {
        _chatState.update { currentState ->
            currentState.copy(editingMessageId = messageId)
        }
    }

    /**
     * The shared message object is changed in place by swapping its node, and no new list is
     * built. The message keeps its original files, while its creation time is reset to now.
     */
    fun editMessage(message: String, roomId: String) {
        // Returns without any change when no loaded message matches the editing id.
        val existingMessage = LorsavexKotlinApp.sharedViewModel.sharedState.value.messages.firstOrNull { it.node?.id == _chatState.value.editingMessageId } ?: return
        val updatedMessage = ChatMessageNode().apply {
            this.id = existingMessage.node.id
            this.user = LorsavexKotlinApp.sharedViewModel.sharedState.value.currentUser
            this.room = existingMessage.node.room
            this.content = message
            this.createdAt = Date()
            this.files = existingMessage.node.files
            if (_chatState.value.replyingMessageId != null) {
                this.repliedTo = RepliedTo().apply {
                    val replyingMessage = LorsavexKotlinApp.sharedViewModel.sharedState.value.messages.firstOrNull { it.node?.id == _chatState.value.replyingMessageId }
                    this.user = replyingMessage?.node?.user
                    this.files = replyingMessage?.node?.files
                    this.content = replyingMessage?.node?.content
                    this.token = replyingMessage?.node?.token
                }
            }
        }
        // Swapped before the values below are read, so replyTo and files come from the new node:
        // the token of the current reply target, if any, and the message's unchanged files.
        existingMessage.node = updatedMessage
        val replyTo = existingMessage.node?.repliedTo?.token
        val files = existingMessage.node?.files
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Files are copied into a new ArrayList; a node without files gives an empty list.
                editMessageJob(roomId, message, existingMessage, ArrayList(files.orEmpty()), replyTo)
            }
        }
        // Clears any files picked in the composer; the edit itself keeps the files already on the
        // message.
        removeSelectedFiles()
    }

    /**
     * A null keyword is sent as an empty string.
     */
    fun getRoomUserMentions(keyword: String?) {
        viewModelScope.launch {
            loadRoomUserMentions(keyword ?: "")
        }
    }

    /**
     * Converts GraphQL nodes to User by serialising them to JSON and parsing the result back with
     * Gson, so fields are matched by their JSON names and those with no counterpart in User are
     * dropped. An empty input gives an empty list.
     */
    internal fun converToCustomUserListClass(userList: List<GetRoomUsersMentionsQuery.Node>)= Gson().fromJson(Gson().toJson(userList), Array<User>::class.java)?.toList()

    /**
     * Toggles the user: selecting one already chosen removes it, so tapping the same user twice
     * restores the earlier selection. contains relies on User's equals.
     */
    fun setMentionsSelected(user: User) {
        _chatState.update { currentState ->
            val updatedMentions = if (currentState.mentionsSelected.contains(user)) {
                currentState.mentionsSelected - user
            } else {
                currentState.mentionsSelected + user
            }
            currentState.copy(mentionsSelected = updatedMentions)
        }
    }

    /**
     * The message leaves the shared list before the server call, and this method does not put it
     * back if that call fails.
     */
    fun deleteMessage(messageId: String) {
        LorsavexKotlinApp.sharedViewModel.deleteMessage(messageId)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                deleteMessageJob(messageId)
            }
        }
    }

    fun reportMessage(messageId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                reportMessageBlock(messageId)
            }
        }
    }

    fun forwardMessage(rooms: List<String>,messageId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                forwardMessageJob(rooms, messageId)
            }
        }
    }

    /**
     * No local change is made here; the reaction is only sent on IO.
     */
    fun reactToMessage(reaction: UserReactionType, messageId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                reactToMessageBlock(messageId, reaction)
            }
        }
    }

    /**
     * The default is used both when the argument is left out and when null is passed, through the
     * elvis below.
     */
    fun muteRoom(roomId: String, muteFor: MuteForEnum? = MuteForEnum.EIGHT) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                muteRoomBlock(roomId, muteFor ?: MuteForEnum.EIGHT)
            }
        }
    }

    fun archiveRoom(roomId: String, isArchived: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                archiveRoomJob(roomId, isArchived)
            }
        }
    }

    /**
     * Updates the room's count in shared state first, passing the number as a string. The server
     * call then runs on the main dispatcher, without the switch to IO that most actions here make.
     */
    fun markAsReadOrUnread(roomId: String, readCount: Int) {
        viewModelScope.launch {
            LorsavexKotlinApp.sharedViewModel.updateRoomMessageCount(roomId, readCount.toString())
            markAsReadOrUnreadBlock(roomId, readCount)
        }
    }


    /**
     * Shows the room-list loader and clears the room filter before the room is created on IO.
     * Clearing the filter also starts a room search.
     */
    fun createNewRoom(userId: String, fragmentManager: FragmentManager?) {
        LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(true)
        setRoomListFilter("")
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                createNewRoomJob(userId, fragmentManager)
            }
        }
    }

    /**
     * Empties the shared rooms and loads the first page of 20, with no cursor and no filter.
     */
    fun refreshList() {
        LorsavexKotlinApp.sharedViewModel.resetRooms()
        LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(true)
        getRooms("", 20, "")

    }

    /**
     * Same reset for archived rooms; getArchivedRooms resets the rooms again itself.
     */
    fun refreshArchivedList() {
        LorsavexKotlinApp.sharedViewModel.resetRooms()
        LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(true)
        getArchivedRooms("", 20, "")
    }

    /**
     * Sets the load-more flag before fetching; this method never clears it.
     */
    fun getMoreRooms(cursor: String, count: Int, filter: String) {
        setIsLoadingMoreRoom(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fetchMoreRooms(cursor, count, filter)
            }
        }
    }

    fun setIsLoadingMoreRoom(isLoadingMore: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(isLoadingMoreRooms = isLoadingMore)
        }
    }

    /**
     * Set to true by getMoreAfterRoomMessages before a page load; nothing in this class sets it
     * back to false.
     */
    fun setIsLoadingMoreRoomMessages(isLoadingMore: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(isLoadingMoreRoomMessages = isLoadingMore)
        }
    }

    /**
     * Every filter change, including clearing it, starts a new room search on IO.
     */
    fun setRoomListFilter(filter: String) {
        _chatState.update { currentState ->
            currentState.copy(roomListFilter = filter)
        }
        searchRooms()
    }

    /**
     * Each new keyword makes pollVotesFlow drop the running pager and start a new one for that
     * query.
     */
    fun updatePollViewVotesState(keyword: String) {
        _pollViewVotesState.value = keyword
    }

    // StateFlow holding the current query for poll votes
    private val _pollViewVotesState = MutableStateFlow("")
    val pollViewVotesState: StateFlow<String> = _pollViewVotesState

    // Remap the query state to a flow of PagingData, triggering data loading based on the query
    @OptIn(ExperimentalCoroutinesApi::class)
    val pollVotesFlow: Flow<PagingData<PollVotes>> = pollViewVotesState.flatMapLatest { query ->
        flow {
            // coroutineScope gives cachedIn a scope tied to this inner flow, so the cached pages
            // live only until flatMapLatest cancels it when the next query arrives.
            coroutineScope {
                emitAll(
                    chatUseCases.getPollVotes.execute(query).cachedIn(this)
                )
            }
        }
    }


    /**
     * One page load at a time: a new call cancels the previous one. withPrevious wins if both
     * flags are true. With neither flag set, the call still cancels the earlier load and turns the
     * scroll listener off, but loads nothing.
     */
    fun getMoreAfterRoomMessages(roomId: String, withNext: Boolean = false, withPrevious: Boolean = false) {
        getMoreMessagesJob?.cancel()
        setScrollListenerEnabled(false)
        getMoreMessagesJob = viewModelScope.launch {
            if (withPrevious) {
                setIsLoadingMoreRoomMessages(true)
                loadMoreAfterRoomMessages(withPrevious = true, withNext = false, roomId = roomId)
            } else if (withNext) {
                setIsLoadingMoreRoomMessages(true)
                loadMoreAfterRoomMessages(withPrevious = false, withNext = true, roomId = roomId)
            }
        }
    }

    /**
     * Opening a room: cancels an earlier room load and clears the previous room's draft. It then
     * sets the selected room, and only after that fetches the draft, because getDraftMessage reads
     * selectedRoomId.
     */
    fun getRoomMessages(roomId: String) {
        getMessagesJob?.cancel()
        getMessagesJob = viewModelScope.launch {
            _chatState.value = chatState.value.copy(
                draftMessage = null,
            )
            _chatState.update { currentState ->
                currentState.copy(selectedRoomId = roomId)
            }
            setScrollListenerEnabled(false)
            LorsavexKotlinApp.sharedViewModel.setIsLoadingMessages(true)
            _chatState.update { currentState ->
                currentState.copy(selectedRoomId = roomId)
            }
            // getDraftMessage launches its own coroutine, so the draft may arrive before or after
            // the messages.
            getDraftMessage()
            withContext(Dispatchers.IO){
                // Runs inside getMessagesJob, so opening another room cancels this load.
                loadRoomMessages(roomId)
            }
        }
    }

    /**
     * Not suspending: the caller's thread waits until the delayed helper returns.
     */
    fun setScrollListenerEnabled(isEnabled: Boolean) {
        runBlocking {
            // Calls the package-level setScrollListenerEnabled under its import alias; the plain
            // name here would resolve to this method and recurse.
            setScrollListenerEnabledAfterDelay(isEnabled)
        }
    }

    // CHAT FORWARD ACTIONS

    fun setIsLoadingForwardMessage(isLoading: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(isLoadingForwardMessage = isLoading)
        }
    }

    fun setOnMessageForwarded(isForwarded: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(onMessageForwarded = isForwarded)
        }

    }


    fun setOnMessageForwardedRoomID(roomId: String) {
        _chatState.update { currentState ->
            currentState.copy(onMessageForwardedRoomID = roomId)
        }
    }

    fun updateReadRoomStatus(roomId: String, readActive: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Calls the package-level updateReadRoomStatus under its import alias, so the call
                // does not resolve to this method itself.
                updateRoomStatusAndReport(roomId, readActive)
            }
        }
    }

    fun setShowReportContentDialog(isOpen: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(showReportContentDialog = isOpen)
        }
    }


    private fun searchRooms() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Calls the package-level searchRooms under its import alias, since the plain name
                // inside this class resolves to this private member.
                searchRoomsAndPublish()
            }
        }
    }

    /**
     * The room loader is shown only for a first load or a filtered search. For example,
     * getRooms("", 20, "") with rooms already listed skips the flag, while the filter "ana" always
     * sets it.
     */
    fun getRooms(cursor: String, count: Int, filter: String) {
        if (LorsavexKotlinApp.sharedViewModel.sharedState.value.chatRooms.chatRooms.isEmpty() || filter != "")  {
            LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(true)
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadRooms(cursor, count, filter)
            }
        }
    }

    /**
     * Unlike getRooms, this resets the shared rooms on every call, including calls with a cursor,
     * before deciding on the loader flag.
     */
    fun getArchivedRooms(cursor: String, count: Int, filter: String) {
        LorsavexKotlinApp.sharedViewModel.resetRooms()
        if (LorsavexKotlinApp.sharedViewModel.sharedState.value.chatRooms.chatRooms.isEmpty() || filter != "") {
            LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(true)
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fetchArchivedRooms(cursor, count, filter)
            }
        }
    }


    /**
     *   RECORDING***
     * */
    // Whether audio is currently being recorded
    fun updateIsRecordingAudio(isRecordingAudio: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(isRecordingAudio = isRecordingAudio)
        }
    }

    /**
     *   LOAD READ RECEIPTS***
     * */

    internal val _readReceipts = MutableStateFlow<PagingData<ReadReceipt>>(PagingData.empty())
    val readReceipts: StateFlow<PagingData<ReadReceipt>> = _readReceipts

    /**
     * Needs setSelectedMessageForReadReceipt first and returns when no message is selected. Each
     * call starts a collector that keeps writing _readReceipts until viewModelScope ends.
     */
    fun loadReadReceipts() {
        val messageId = chatState.value.selectedMessageForReadReceipt ?: return
        viewModelScope.launch {
            chatUseCases.getReadReceipts.execute(messageId)
                .cachedIn(viewModelScope)
                .collect { pagingData ->
                    _readReceipts.value = pagingData
                }
        }
    }

    /**
     *   GET ROOM USER MENTIONS ***
     * */

    fun setMentionUsers(users: List<User>) {
        _chatState.update { currentState ->
            currentState.copy(mentionUsers = users)
        }
    }

    fun setReactionDataList(reactionDataList: List<ReactionData>) {
        _chatState.update { currentState ->
            currentState.copy(reactionDataList = reactionDataList)
        }
    }


    /**
     *   SUBMENUS ***
     * */


    fun setOpenIncomingSubmenu(isOpen: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(openIncomingSubmenu = isOpen)
        }
    }

    fun setOpenOutgoingSubmenu(isOpen: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(openOutgoingSubmenu = isOpen)
        }
    }

    /**
     *   PLAY AUDIO ***
     * */

    private var mediaPlayer: MediaPlayer? = null

    /**
     * The node whose audio is playing. Progress and completion are reported against it, and a new
     * empty ChatMessageNode is passed when it is null.
     */
    private var messageNode: ChatMessageNode? = null
    /**
     * An empty url does nothing. Only one player exists at a time.
     */
    fun playAudioFromUrl(url: String, message: ChatMessageNode? = null) {
        if (url.isNotEmpty()) {
            try {
                // A voice message still playing is stopped and its player released first.
                if (mediaPlayer != null) stopAudio(this.messageNode ?: ChatMessageNode())
                // Set only after the old player is stopped, so stopAudio reports 0 against the
                // previous message and not the new one.
                this.messageNode = message
                mediaPlayer = MediaPlayer().apply {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    setDataSource(url)
                    // prepareAsync() returns at once, so the calling (main) thread is not held
                    // while the remote source buffers; playback starts once it is prepared. A
                    // failure up to here falls into the catch and nothing plays; one while it
                    // prepares comes as an error, which with no error listener reaches the
                    // completion listener below.
                    setOnPreparedListener {
                        start()
                        // Starts the progress loop 10 ms after playback begins.
                        handler.postDelayed(updateProgressRunnable, 10)
                    }
                    prepareAsync()
                }
                val mediaPlayerNew = mediaPlayer
                mediaPlayerNew?.setOnCompletionListener {
                    // stopAudio releases the player and reports 0, so the 100 sent right after is
                    // the last value reported for that message.
                    this.messageNode?.let { node -> stopAudio(node) }
                    handler.removeCallbacks(updateProgressRunnable)
                    LorsavexKotlinApp.sharedViewModel.updateMessageAudioPlayedPercentage(
                        this.messageNode ?: ChatMessageNode(),
                        100,
                        false
                    )
                }
            } catch (e: Exception) {
                // Errors from creating or configuring the player are only printed; nothing is
                // reported to the screen.
                e.printStackTrace()
            }
        }
    }

    /**
     * With no player, it still cancels the progress loop and reports 0 with playing set to false
     * for the given message.
     */
    fun stopAudio(message: ChatMessageNode) {
        mediaPlayer?.apply {
            stop()
            release()
        }
        // Cleared so that playAudioFromUrl and onCleared treat audio as stopped.
        mediaPlayer = null
        handler.removeCallbacks(updateProgressRunnable)
        LorsavexKotlinApp.sharedViewModel.updateMessageAudioPlayedPercentage(
            message,
            0,
            false
        )

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view model, and
     * the progress runnable reposts itself on it.
     */
    val handler = Handler()

    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            val currentPosition = mediaPlayer?.currentPosition
            val totalDuration = mediaPlayer?.duration
            // Percentage played: at 1500 ms of a 6000 ms clip, 1500 / 6000 × 100 = 25. With no
            // player the value is null, and 0 is reported.
            val progressPercentage = totalDuration?.let { duration -> currentPosition?.div(duration.toFloat())?.times(100) }
            println("Porcentaje de reproducci\u00f3n: $progressPercentage%")
            LorsavexKotlinApp.sharedViewModel.updateMessageAudioPlayedPercentage(
                messageNode ?: ChatMessageNode(),
                progressPercentage?.toInt() ?: 0,
                true
            )
            // Reposts itself every 10 ms until stopAudio or completion removes it.
            handler.postDelayed(this, 10)
        }
    }

    /** A voice message still playing when the chat is left is stopped, its player released. */
    override fun onCleared() {
        if (mediaPlayer != null) stopAudio(messageNode ?: ChatMessageNode())
        super.onCleared()
    }

    /**
     * Read once at construction; false when the preference is absent.
     */
    private val _hasPollPermission = MutableStateFlow(preferencesRepository.getBoolean("Product::team_surveys", false))
    val hasPollPermission: StateFlow<Boolean> = _hasPollPermission

    private val _hasPollViewPermission = MutableStateFlow(preferencesRepository.getBoolean("Team::surveys_read", false))
    val hasPollViewPermission: StateFlow<Boolean> = _hasPollViewPermission

    fun setShowAddAttachmentBottomSheet(isOpen: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(showAddAttachmentBottomSheet = isOpen)
        }
    }

    fun setShowPollVotesBottomSheet(isOpen: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(showPollVotesBottomSheet = isOpen)
        }
    }

    /**
     * Opening always starts a fresh poll with two empty options and discards any poll in progress,
     * while closing drops the poll. The visibility flag is then set in a separate update.
     */
    fun setCreatePollBottomSheet(isOpen: Boolean) {
        // Check if it is being set as close
        if (!isOpen) {
            _chatState.update { currentState ->
                currentState.copy(createPoll = null)
            }
        }
        else {
            _chatState.update { currentState ->
                currentState.copy(createPoll = Poll(options = listOf(PollOption(), PollOption())))
            }
        }
        _chatState.update { currentState ->
            currentState.copy(showCreatePollBottomSheet = isOpen)
        }
    }

    fun setSelectedMessageForReadReceipt(messageId: String?) {
        _chatState.update { currentState ->
            currentState.copy(selectedMessageForReadReceipt = messageId)
        }
    }

    fun setPhotoURI(uri: Uri?) {
        _chatState.update { currentState ->
            currentState.copy(photoURI = uri)
        }
    }

    /**
     * Like the other poll setters, this changes nothing while createPoll is null, for example
     * before the sheet is opened.
     */
    fun setTitleCreatePoll(title: String) {
        _chatState.update { currentState ->
            currentState.copy(createPoll = currentState.createPoll?.copy(title = title))
        }
    }

    fun setAnonymousCreatePoll(value: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(createPoll = currentState.createPoll?.copy(isAnonymous = value))
        }
    }

    fun setMultipleVoteCreatePoll(value: Boolean) {
        _chatState.update { currentState ->
            currentState.copy(createPoll = currentState.createPoll?.copy(isMultiVote = value))
        }
    }

    /**
     * Keeps one trailing empty option. If every option has text after the update, an empty one is
     * appended. If the text was cleared and more than two options remain, that option is removed.
     * For example, setting B in [A, empty] gives [A, B, empty], and clearing B in [A, B, empty]
     * gives [A, empty].
     */
    fun setOptionCreatePoll(option: String, index: Int) {
        _chatState.update { currentState ->
            currentState.copy(createPoll = currentState.createPoll?.copy(
                options = currentState.createPoll?.options?.mapIndexed { i, pollOption ->
                    if (i == index) {
                        // An index outside the list leaves every option unchanged.
                        pollOption.copy(text = option)
                    } else pollOption
                } ?: emptyList()
            )
            )
        }

        // Add a new option if none of the options is empty
        if (_chatState.value.createPoll?.options?.all { !it.text.isNullOrEmpty() } == true) {
            _chatState.update { currentState ->
                currentState.copy(
                    createPoll = currentState.createPoll?.copy(
                        options = currentState.createPoll?.options?.toMutableList()?.apply {
                            add(PollOption())
                        } ?: emptyList()
                    )
                )
            }
        }

        // Remove the option if it is empty and there are more than 2 options
        if (option == "" && (_chatState.value.createPoll?.options?.size ?: 0) > 2) {
            // The size check counts the list as it stands after any append, so a poll never drops
            // below two options this way.
            _chatState.update { currentState ->
                currentState.copy(createPoll = currentState.createPoll?.copy(
                    options = currentState.createPoll?.options?.filterIndexed { i, _ ->
                        i != index
                    } ?: emptyList()
                )
                )
            }
        }
    }
}
