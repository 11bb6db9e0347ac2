/*
 * Sends chat operations to a GraphQL backend through Apollo and stores per-conversation draft text
 * in a local DAO. Each network method builds one generated query or mutation, awaits it inside a
 * suspend function, and returns the outcome as a Resource. GraphQL errors and thrown exceptions
 * are both reported to Crashlytics as a RuntimeException, then returned as Resource.Error carrying
 * the first error message or the exception's localized message. Generated Apollo result types are
 * turned into app models either by mapper extension functions or by a Gson round trip through
 * JSON. The room-message fetch and search methods also write the next cursor and a has-more flag
 * into LorsavexKotlinApp.sharedViewModel before returning, so a caller should read that shared
 * paging state only after the call completes. Poll votes and read receipts come back as Paging 3
 * flows of 10 items per page.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode
import com.lorsavex.connect.app.core.model.comms.ChatRoom
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsCreateMessageMutation
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsDeleteMessageMutation
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsEditMessageMutation
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsGetMessagesQuery
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsGetPastMessagesQuery
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsGetRoomsQuery
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsMuteRoomMutation
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsRoomForUserMutation
import com.lorsavex.connect.app.graphql.ForwardMessageMutation
import com.lorsavex.connect.app.graphql.ReportMessageMutation
import com.lorsavex.connect.app.graphql.RoomStatusMutation
import com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation
import com.lorsavex.connect.app.graphql.RoomsSearchQuery
import com.lorsavex.connect.app.graphql.SearchMessageQuery
import com.lorsavex.connect.app.graphql.VotePollMutation
import com.lorsavex.connect.app.graphql.WebGetReactionsQuery
import com.lorsavex.connect.app.graphql.WebReactMutation
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.graphql.type.InputPoll
import com.lorsavex.connect.app.graphql.type.InputPollOption
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment
import com.lorsavex.connect.app.graphql.type.MuteForEnum
import com.lorsavex.connect.app.graphql.type.ReactableEnum
import com.lorsavex.connect.app.graphql.type.ReportedContentOwnerEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.feature_news.data.datasource.PollVotesPagingDataSource
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessage
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessageDao
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.ReadReceiptsPagingDataSource
import com.lorsavex.connect.app.v2.features.feature_chat.data.mapper.toChatRoom
import com.lorsavex.connect.app.v2.features.feature_chat.data.mapper.toChatRoomNode
import com.lorsavex.connect.app.v2.features.feature_chat.data.mapper.toChatRooms
import com.lorsavex.connect.app.v2.features.feature_chat.data.mapper.toMessageNode
import com.lorsavex.connect.app.v2.features.feature_chat.data.mapper.toUser
import com.lorsavex.connect.app.v2.features.feature_chat.data.mapper.toUserSearch
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ChatRoomsResponse
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ReadReceipt
import com.lorsavex.connect.app.v2.features.feature_chat.domain.ChatDataManager
import com.lorsavex.connect.app.v2.features.feature_chat.domain.repository.ChatRepository
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.models.comms.PollOption
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Repository built by injection; webService supplies the Apollo clients used by every network
 * call, and draftMessageDao is the only source for the draft methods, which never touch the
 * network.
 */
class ChatRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi,
    private val draftMessageDao: DraftMessageDao
) : ChatRepository {

    /**
     * Copies a search-result message into a ChatMessageNode by serializing it to JSON with Gson
     * and parsing that JSON back as ChatMessageNode. Values carry over only where the generated
     * class's field names match ChatMessageNode's fields; unmatched fields keep the target's
     * defaults. A new Gson instance is created on every call.
     */
    private fun converToCustomSearchClass(sm: SearchMessageQuery.Message?): ChatMessageNode {
        var gson = Gson();
        var json = gson.toJson(sm);
        return gson.fromJson<ChatMessageNode>(
            json,
            ChatMessageNode::class.java
        );
    }

    /**
     * Overload for the anchor message of the get-messages query; Kotlin chooses between the two
     * converToCustomSearchClass overloads by the static type of the argument, and getRoomMessages
     * passes this type.
     */
    private fun converToCustomSearchClass(messages: LorsavexAppMyLorsavexCommsGetMessagesQuery.Message?): ChatMessageNode {
        val gson = Gson()
        val json = gson.toJson(messages)
        return gson.fromJson(json, ChatMessageNode::class.java)
    }

    /**
     * Serializes the whole edge list to one JSON array and parses it as Array<ChatMessage>, so
     * each edge becomes one ChatMessage in the same order; an empty list yields an empty list. The
     * target class must mirror the edge's JSON shape for its fields to be filled.
     */
    private fun converToCustomMessageClass(messages: List<LorsavexAppMyLorsavexCommsGetMessagesQuery.Edge>): List<ChatMessage> {
        var gson = Gson();
        var json = gson.toJson(messages);
        return gson.fromJson<Array<ChatMessage>>(
            json,
            Array<ChatMessage>::class.java
        ).toList();
    }

    /**
     * Same JSON round trip for edges of the past-messages query; getMoreRoomMessages uses it.
     */
    private fun converToCustomPastMessageClass(messages: List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge>): List<ChatMessage> {
        var gson = Gson();
        var json = gson.toJson(messages);
        return gson.fromJson<Array<ChatMessage>>(
            json,
            Array<ChatMessage>::class.java
        ).toList();
    }

    /**
     * Same JSON round trip for Edge1, the edge type of the nextMessages block, which
     * getRoomMessages reads when withNext is true.
     */
    private fun converToCustomPastObjMessageClass(messages: List<LorsavexAppMyLorsavexCommsGetMessagesQuery.Edge1>): List<ChatMessage> {
        var gson = Gson();
        var json = gson.toJson(messages);
        return gson.fromJson<Array<ChatMessage>>(
            json,
            Array<ChatMessage>::class.java
        ).toList();
    }

    /**
     * Converts search-query nodes into ChatMessageNode objects; searchRoomMessages then wraps each
     * one in a ChatMessage.
     */
    private fun converToCustomSearchMessageClass(messages: List<SearchMessageQuery.Node>): List<ChatMessageNode> {
        var gson = Gson();
        var json = gson.toJson(messages);
        return gson.fromJson<Array<ChatMessageNode>>(
            json,
            Array<ChatMessageNode>::class.java
        ).toList();
    }

    /**
     * Converts reaction nodes into ReactionData by the same field-name-based JSON round trip.
     */
    private fun convertToCustomReactionsClass(nodes: List<WebGetReactionsQuery.Node>): List<ReactionData> {
        var gson = Gson();
        var json = gson.toJson(nodes);
        return gson.fromJson<Array<ReactionData>>(
            json,
            Array<ReactionData>::class.java
        ).toList();
    }

    /**
     * Sends RoomStatusMutation with isArchived and three positional false flags. Input.optional
     * always defines the variable, so a null isArchived goes to the server as an explicit null
     * rather than being left out. Success carries the constant "Ok", not data from the response.
     */
    override suspend fun archiveRoom(roomId: String, isArchived: Boolean?): Resource<String> {
        return try {
            val response =
                webService.getApolloClient()
                    .mutate(
                        RoomStatusMutation(
                            roomId,
                            Input.optional(isArchived),
                            false,
                            false,
                            false
                        )
                    )
                    .await()
            // hasErrors reflects the GraphQL errors array of a response that did arrive; transport
            // or parsing failures throw from await instead and end up in the catch block below.
            if (!response.hasErrors()) {
                // Response OK with no errors
                Resource.Success("Ok")
            } else {
                // Only the first GraphQL error is logged and returned, and any others are dropped.
                // If the errors list is null or empty, the Resource.Error message is null. Every
                // later method repeats this error pattern.
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error archiveRoom(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error archiveRoom(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Asks the server for the room shared with userId. The room is wrapped in a fresh ChatRoom. If
     * the response has no room, node stays null and the result is still Success, so callers must
     * check node.
     */
    override suspend fun createNewRoom(userId: String): Resource<ChatRoom> {
        return try {
            val response = webService.getApolloClient()
                .mutate(LorsavexAppMyLorsavexCommsRoomForUserMutation(userId))
                .await()

            if (!response.hasErrors()) {
                val data = ChatRoom()
                data.node = response.data?.myalkimii()?.comms()?.roomForUser()?.room()
                    ?.let { it.toChatRoomNode() }
                // This return leaves the whole function from inside the try expression; the value
                // is the same one the expression would produce.
                return Resource.Success(data)
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error createNewRoom(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error createNewRoom(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Success returns an empty ChatMessageNode, not the deleted message, so callers learn only
     * whether the call worked.
     */
    override suspend fun deleteMessage(messageId: String): Resource<ChatMessageNode> {
        return try {
            val response = webService.getApolloClient()
                .mutate(LorsavexAppMyLorsavexCommsDeleteMessageMutation(messageId))
                .await()

            if (!response.hasErrors()) {
                // Response OK with no errors
                Resource.Success(ChatMessageNode())
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error deleteMessage(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error deleteMessage(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Only the id of each File is sent as an InputPreparedAttachment, and no other File field is
     * passed. An empty files list is sent as an empty array rather than omitted, because
     * Input.optional always defines the variable.
     */
    override suspend fun editMessage(
        roomId: String,
        message: String,
        token: String,
        files: List<File>,
        replyTo: String?
    ): Resource<ChatMessageNode> {
        return try {
            val response = webService.getApolloClient()
                .mutate(
                    LorsavexAppMyLorsavexCommsEditMessageMutation(
                        roomId,
                        message ?: "",
                        token,

                        Input.optional(files.map {
                            InputPreparedAttachment.builder().id(it.id).build()
                        })
                    ),
                ).await()

            // Success needs both an error-free response and a message in the messageUpdate
            // payload. A missing message is logged and reported as "Message not sent", even though
            // the server raised no error.
            if (!response.hasErrors()) {
                val mess =
                    response.data?.myalkimii()?.comms()?.messageUpdate()?.message()?.let {
                        it.toMessageNode()
                    }
                if (mess != null) {
                    return Resource.Success(mess)
                } else {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("Query editMessage(): null info"))
                    Resource.Error("Message not sent")
                }
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error editMessage(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error editMessage(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * One mutation covers all target rooms. There is no per-room result, so Success means the
     * server accepted the whole request.
     */
    override suspend fun forwardMessage(rooms: List<String>, messageId: String): Resource<Unit> {
        return try {
            val response = webService.getApolloClient()
                .mutate(ForwardMessageMutation(rooms, messageId))
                .await()

            if (!response.hasErrors()) {
                Resource.Success(Unit)
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error forwardMessage(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error forwardMessage(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Local lookup only; it returns null when no draft is stored under that id. It uses the same
     * key as saveDraftMessage and removeDraftMessage, so the three calls must be given the same
     * identifier.
     */
    override suspend fun getDraftMessage(messageId: String): String? {
        return draftMessageDao.getMessageById(messageId)?.message
    }

    /**
     * Queries reactions with the reactable type fixed to CHAT_MESSAGE. A response without nodes is
     * treated as Success with an empty list, not as an error.
     */
    override suspend fun getMessageReactions(messageId: String): Resource<List<ReactionData>> {
        return try {
            val response = webService.getApolloClient()
                .query(
                    WebGetReactionsQuery(
                        messageId,
                        ReactableEnum.CHAT_MESSAGE
                    )
                )
                .await()

            if (!response.hasErrors()) {
                Resource.Success(
                    response.data?.lorsavex()?.reactions()?.nodes()?.toList()?.let {
                        convertToCustomReactionsClass(it)
                    } ?: listOf())
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getMessageReactions(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error getMessageReactions(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Loads the page that follows cursor from the past-messages query and converts its edges in
     * server order. As a side effect it stores the new endCursor ("" when absent) and hasNextPage
     * (false when absent) in sharedViewModel, and the caller passes that stored cursor on the next
     * call.
     */
    override suspend fun getMoreRoomMessages(
        roomId: String,
        cursor: String
    ): Resource<List<ChatMessage?>> {
        return try {
            val response = webService.getApolloClient()
                .query(
                    LorsavexAppMyLorsavexCommsGetPastMessagesQuery(
                        roomId,
                        Input.optional(cursor)
                    )
                ).await()

            if (!response.hasErrors()) {
                val data =
                    converToCustomPastMessageClass(
                        response.data?.myalkimii()?.comms()?.messages()?.edges()?.toList()
                            ?: listOf()
                    )

                // This local cursor shadows the parameter; it holds the cursor for the following
                // page, read from the response, not the one passed in.
                val cursor =
                    response.data?.myalkimii()?.comms()?.messages()?.pageInfo()?.endCursor() ?: ""
                LorsavexKotlinApp.sharedViewModel.setRoomMessagesCursor(cursor)

                LorsavexKotlinApp.sharedViewModel.setRoomMessagesHasMore(response.data?.myalkimii()?.comms()?.messages()?.pageInfo()?.hasNextPage() ?: false)
                Resource.Success(data)
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getMoreRoomMessages(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error getMoreRoomMessages(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Each time the Pager needs a new PagingSource, for example after invalidation, the factory
     * builds a fresh PollVotesPagingDataSource. That source uses a client obtained with the
     * arguments "crm" and "tasks", unlike the other calls here, and receives keyword unchanged,
     * including null.
     */
    override fun getPollVotes(keyword: String?): Flow<PagingData<PollVotes>> {
        return  Pager(
            config = PagingConfig(pageSize = 10),
            initialKey = null,
            pagingSourceFactory = {
                PollVotesPagingDataSource(
                    webService.getApolloClient("crm", "tasks"),
                    keyword
                )
            }
        ).flow
    }

    /**
     * Pages read receipts for one message, 10 per page, through a new ReadReceiptsPagingDataSource
     * for each PagingSource the Pager requests. It uses the default Apollo client.
     */
    override fun getReadReceipts(
       messageId: String,
    ): Flow<PagingData<ReadReceipt>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            initialKey = null,
            pagingSourceFactory = {
                ReadReceiptsPagingDataSource(webService.getApolloClient(), messageId)
            }
        ).flow

    /**
     * Fetches messages around a position in a room, either older ones, newer ones or both around
     * an anchor message. Null flags default to withPrevious = true and withNext = false, and the
     * same defaults are used when building the query and when choosing which blocks to read from
     * the response.
     */
    override suspend fun getRoomMessages(
        roomId: String,
        previousCursor: String?,
        nextCursor: String?,
        message: String?,
        withPrevious: Boolean?,
        withNext: Boolean?
    ): Resource<List<ChatMessage?>> {
        try {
            // The same size is sent for both directions. Both directions requested gives 10
            // previous plus 10 next; any other combination gives 20 for each direction the query
            // uses.
            val pageSize = if (withNext == true && withPrevious == true) 10 else 20;
            val response = webService.getApolloClient()
                .query(
                    LorsavexAppMyLorsavexCommsGetMessagesQuery(
                        roomId,
                        pageSize,
                        Input.optional(previousCursor),
                        pageSize,
                        Input.optional(nextCursor),
                        Input.optional(message),
                        withPrevious ?: true,
                        withNext ?: false
                    )
                )
                .await()

            if (!response.hasErrors()) {
                // Despite its name, this list collects all results in a fixed order: next messages
                // first, then the anchor message, then previous messages. For example, with both
                // flags true and a non-empty message, the result is [next..., anchor,
                // previous...].
                val previousMessages = mutableListOf<ChatMessage?>();
                if(withNext == true){
                    previousMessages.addAll(
                        response.data?.myalkimii()?.comms()?.nextMessages()?.edges()?.toList()
                            ?.let {
                                converToCustomPastObjMessageClass(it)
                            }
                            ?: listOf()
                    )
                }

                // The anchor message is added only when message is non-empty. It is read from
                // previousMessages().message() and converted with the GetMessagesQuery.Message
                // overload, then wrapped in a ChatMessage.
                if(!message.isNullOrEmpty()) {
                    previousMessages.add(
                        ChatMessage(
                            converToCustomSearchClass(
                                response.data?.myalkimii()?.comms()?.previousMessages()?.message()
                            )
                        )
                    )
                }

                // `!= false` makes a null withPrevious count as true, which matches the `?: true`
                // passed to the query.
                if(withPrevious != false) {
                    previousMessages.addAll(
                        response.data?.myalkimii()?.comms()?.previousMessages()?.edges()?.toList()
                            ?.let {
                                converToCustomMessageClass(it)
                            }
                            ?: listOf()
                    )
                }
                // Paging state follows the next direction whenever withNext is true, including
                // when both directions were loaded; otherwise it follows the previous direction. A
                // missing cursor becomes "" and a missing flag becomes false.
                val cursor =
                    if (withNext == true) response.data?.myalkimii()?.comms()?.nextMessages()
                        ?.pageInfo()?.endCursor() ?: ""
                    else response.data?.myalkimii()?.comms()?.previousMessages()?.pageInfo()
                        ?.endCursor() ?: ""

                val has =
                    if (withNext == true) response.data?.myalkimii()?.comms()?.nextMessages()
                        ?.pageInfo()?.hasNextPage() == true
                    else response.data?.myalkimii()?.comms()?.previousMessages()?.pageInfo()
                        ?.hasNextPage() == true

                // The shared cursor and has-more flag are written before the result is returned,
                // so observers of sharedViewModel may see the new paging state slightly before the
                // caller receives the messages.
                LorsavexKotlinApp.sharedViewModel.setRoomMessagesCursor(cursor)
                LorsavexKotlinApp.sharedViewModel.setRoomMessagesHasMore(has)

                return Resource.Success(previousMessages)
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getRoomMessages(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error getRoomMessages(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Every argument is wrapped in Input.optional, so all four variables are always sent, even an
     * empty filter or cursor. Unlike the message methods, the paging state is returned inside
     * ChatRoomsResponse rather than stored in sharedViewModel.
     */
    override suspend fun getRooms(
        cursor: String,
        count: Int,
        filter: String,
        archived: Boolean
    ): Resource<ChatRoomsResponse> {
        return try {
            val response = webService.getApolloClient()
                .query(
                    LorsavexAppMyLorsavexCommsGetRoomsQuery(
                        Input.optional(count),
                        Input.optional(cursor),
                        Input.optional(filter),
                        Input.optional(archived)
                    )
                ).await()

            // Early return on GraphQL errors keeps the success path below flat.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getRooms(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }


            // mapNotNull drops any edge for which toChatRoom returns null; a missing edges list
            // gives an empty room list.
            val rooms =
                response.data?.myalkimii()?.comms()?.rooms()?.edges()?.mapNotNull {
                    it.toChatRoom()
                } ?: listOf()

            // The cursor defaults to "" and hasNextPage to false when pageInfo is missing, so a
            // response without pageInfo ends paging.
            val chatRoomsResponse = ChatRoomsResponse(
                rooms,
                response.data?.myalkimii()?.comms()?.rooms()?.pageInfo()?.endCursor() ?: "",
                response.data?.myalkimii()?.comms()?.rooms()?.pageInfo()?.hasNextPage() == true
            )
            Resource.Success(chatRoomsResponse)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error getRooms(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Returns the server's isMuted value after the change, or false when the payload lacks it. A
     * null muteFor is sent as an explicit null.
     */
    override suspend fun muteRoom(roomId: String, muteFor: MuteForEnum?): Resource<Boolean> {
        return try {
            val response = webService.getApolloClient()
                .mutate(
                    LorsavexAppMyLorsavexCommsMuteRoomMutation(
                        roomId,
                        Input.optional(muteFor)
                    )
                ).await()

            if (!response.hasErrors()) {
                // Response OK with no errors
                Resource.Success(response.data?.myalkimii()?.comms()?.muteRoom()?.isMuted ?: false)
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error muteRoom(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error muteRoom(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sends the chosen reaction for a chat message. Success returns an empty ChatMessageNode, so
     * the updated reactions must be fetched again, for example with getMessageReactions.
     */
    override suspend fun reactToMessage(
        messageId: String,
        reaction: UserReactionType
    ): Resource<ChatMessageNode> {
        return try {
            val response = webService.getApolloClient()
                .mutate(
                    WebReactMutation(
                        messageId,
                        ReactableEnum.CHAT_MESSAGE,
                        Input.optional(reaction)
                    )
                ).await()

            if (!response.hasErrors()) {
                // Response OK with no errors
                Resource.Success(ChatMessageNode())
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error reactToMessage(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error reactToMessage(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Clears every stored draft through the DAO; no network call.
     */
    override suspend fun removeAllDraftMessages() {
        draftMessageDao.deleteAllDraftMessages()
    }

    /**
     * Deletes the draft stored under the given id. The parameter is named roomId, but it must be
     * the same key passed to saveDraftMessage.
     */
    override suspend fun removeDraftMessage(roomId: String) {
        draftMessageDao.deleteMessageById(roomId)
    }

    /**
     * Reports the message with the owner type fixed to MESSAGE; success carries the constant true.
     */
    override suspend fun reportMessage(messageId: String): Resource<Boolean> {
        return try {
            val response = webService.getApolloClient()
                .mutate(
                    ReportMessageMutation(
                        messageId,
                        ReportedContentOwnerEnum.MESSAGE
                        )
                )
                .await()

            if (!response.hasErrors()) {
                Resource.Success(true)
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error reportMessage(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error reportMessage(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Stores the text as a DraftMessage keyed by messageId through the DAO's upsertMessage.
     */
    override suspend fun saveDraftMessage(messageId: String, message: String) {
        draftMessageDao.upsertMessage(DraftMessage(messageId, message))
    }

    /**
     * Searches one room with a fixed page size of 20, and passes the search text as two separate
     * query variables.
     */
    override suspend fun searchRoomMessages(
        roomId: String,
        message: String
    ): Resource<List<ChatMessage?>> {
        return try {
            val pageSize = 20;
            val response = webService.getApolloClient()
                .query(
                    SearchMessageQuery(
                        roomId,
                        Input.optional(pageSize),
                        Input.optional(message),
                        Input.optional(message)
                    )
                )
                .await()

            // The messages block is checked before the errors. When it is null the method returns
            // Error("Error") without logging to Crashlytics, even if GraphQL errors are present.
            val messages = response.data?.myalkimii()?.comms()?.messages()
            if(messages != null) {
                if (!response.hasErrors()) {
                    // Matches are reversed from server order, and the anchor message is appended
                    // last. For example, nodes [A, B, C] give [C, B, A, anchor].
                    var searchResult = messages.nodes()?.toList()?.let {
                        converToCustomSearchMessageClass(it).map {  msSearch -> ChatMessage(msSearch)}
                            .reversed()
                    };
                    if (searchResult != null) {
                        var chatMessages = searchResult.toMutableList();
                        chatMessages.add(ChatMessage(converToCustomSearchClass(messages.message())));

                        // pageInfo() is called without a safe call, so the generated type declares
                        // it non-null, while endCursor may still be null.
                        var cursor = messages.pageInfo().endCursor()

                        // Unlike getMoreRoomMessages, a null cursor does not overwrite the shared
                        // cursor, so the previously stored value stays in place.
                        if(cursor != null)
                            LorsavexKotlinApp.sharedViewModel.setRoomMessagesCursor(cursor)

                        LorsavexKotlinApp.sharedViewModel.setRoomMessagesHasMore(messages.pageInfo().hasNextPage())

                        Resource.Success(chatMessages)
                    } else {
                        Resource.Error("Error")
                    }
                } else {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("Query Error searchRoomMessages(): ${response.errors?.firstOrNull()?.message}"))
                    Resource.Error(response.errors?.firstOrNull()?.message)
                }
            } else {
                Resource.Error("Error");
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error searchRoomMessages(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Searches rooms and users with one query and merges them into a single room list. The cursor
     * is sent as two separate query variables.
     */
    override suspend fun searchRooms(
        cursor: String,
        count: Int,
        filter: String,
    ): Resource<ChatRoomsResponse> {
        return try {
            val response = webService.getApolloClient()
                .query(
                    RoomsSearchQuery(
                        Input.optional(filter),
                        Input.optional(cursor),
                        Input.optional(cursor),
                        Input.optional(count)
                    )
                ).await()

            if (!response.hasErrors()) {
                val rooms =
                    response.data?.myalkimii()?.comms()?.rooms()?.edges()?.mapNotNull {
                        it.toChatRoom()
                    } ?: mutableListOf()

                val users =
                    response.data?.myalkimii()?.comms()?.users()?.edges()?.mapNotNull {
                        it.toUserSearch()
                    } ?: mutableListOf()

                // Report rooms and users that come without an id
                val nullRooms = rooms.count { (it.node?.id.isNullOrEmpty()) }
                // The room warning reports only that such rooms exist, while the user warning
                // below appends the count of affected users to its text.
                if (nullRooms > 0) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("ChatRepositoryImpl (searchRooms): We are receiving rooms with id null"))
                }

                val nullUsers = users.count { (it.node?.id.isNullOrEmpty()) }
                if (nullUsers > 0) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("(featureChat)ChatRepositoryImpl (searchRooms): We are receiving users with userid null$nullUsers"))
                }

                // Drop rooms and users without an id
                val filteredRooms = rooms.filter { !it.node?.id.isNullOrEmpty() }
                // Null and empty ids are removed here, and entries are dropped, not failed.
                val filteredUsers = users.filter { !it.node?.id.isNullOrEmpty() }


                // Rooms come first, followed by users converted into room entries by toChatRooms,
                // so a caller cannot tell them apart by position alone.
                val mergedList = filteredRooms.plus(filteredUsers.map { it.toChatRooms() })

                // Global side effect: the current user in the ChatDataManager singleton is
                // overwritten on every successful search, and set to null when the response has no
                // current user.
                ChatDataManager.getChatDataManager().currentUser =
                    response.data?.myalkimii()?.user()?.currentUser()?.toUser()

                // Paging information comes only from the rooms block; users add entries but never
                // affect the cursor or hasNextPage.
                val chatRoomsResponse = ChatRoomsResponse(
                    mergedList,
                    response.data?.myalkimii()?.comms()?.rooms()?.pageInfo()?.endCursor() ?: "",
                    response.data?.myalkimii()?.comms()?.rooms()?.pageInfo()?.hasNextPage() == true
                )
                Resource.Success(chatRoomsResponse)
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error searchRooms(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error searchRooms(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Builds the create-message mutation. Each attachment is sent by id only, each mention by its
     * targetedAt value, and one positional variable is always sent as an explicit null.
     */
    override suspend fun sendMessage(
        roomId: String,
        message: String,
        token: String,
        files: List<File>,
        replyTo: String?,
        mentions: List<String>,
        poll: Poll?
    ): Resource<ChatMessageNode> {
        // Silences static-analysis warnings about catching the generic Exception type.
        @Suppress("TooGenericExceptionCaught", "LoopWithTooManyJumpStatements")
        try {
            val response = webService.getApolloClient()
                .mutate(
                    LorsavexAppMyLorsavexCommsCreateMessageMutation(
                        roomId,
                        message ?: "",
                        Input.optional(token),
                        Input.optional(files.map {
                            InputPreparedAttachment.builder().id(it.id).build()
                        }),
                        Input.optional(mentions.map { InputMention.builder().targetedAt(it).build()}),
                        Input.optional(null),
                        Input.optional(replyTo),
                        Input.optional(
                                if(poll != null)
                                    InputPoll.builder()
                                        .title(poll.title ?: "")
                                        .isAnonymousInput(Input.optional(poll.isAnonymous))
                                        .isMultiVoteInput(Input.optional(poll.isMultiVote))
                                        .options(
                                            poll.options.filter { !it.text.isNullOrEmpty() }.map {
                                                InputPollOption.builder()
                                                    .text(it.text ?: "")
                                                    .build()
                                            })
                                        .build()
                                else
                                    null
                            )
                    )
                ).await()

            // Like editMessage, success requires a created message in the payload; otherwise the
            // method logs the problem and returns "Message not sent".
            return if (!response.hasErrors()) {
                // Response OK with no errors
                val mess =
                    response.data?.myalkimii()?.comms()?.messageCreate()?.message()?.
                        let {
                            it.toMessageNode()
                    }
                if (mess != null) {
                    return Resource.Success(mess)
                } else {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("Query sendMessage(): null info"))
                    return Resource.Error("Message not sent")
                }

            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error sendMessage(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error sendMessage(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sends the room's active state with RoomStatusUpdateMutation; success returns Unit and no
     * server data.
     */
    override suspend fun updateRoomStatus(roomId: String, isActive: Boolean): Resource<Unit> {
        return try {
            val response =
                webService.getApolloClient()
                    .mutate(
                        RoomStatusUpdateMutation(
                            roomId,
                            Input.optional(isActive)
                        )
                    )
                    .await()
            if (!response.hasErrors()) {
                // Response OK with no errors
                Resource.Success(Unit)
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error updateRoomStatus(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error updateRoomStatus(): ${e.localizedMessage}"))

            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * A null option id is sent as "". The success value is the id of the created vote from
     * pollVoteCreate, and it can be null when the payload lacks it.
     */
    override suspend fun votePoll(messageId: String, option: PollOption): Resource<String?> {
        try {
            val response = webService.getApolloClient()
                .mutate(
                    VotePollMutation(
                        messageId,
                        option.id ?: ""
                    )
                )
                .await()

            return if (!response.hasErrors()) {
                Resource.Success(response.data?.myalkimii()?.comms()?.pollVoteCreate()?.id())
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error votePoll(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Query Error votePoll(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }
}
