/*
 * Implements LostAndFoundRepository on top of GraphQL through Apollo. It creates, fetches and
 * updates lost items, exposes paged lists of lost items and hotels, and handles the comment and
 * reaction operations. Each suspend method sends one request inside try/catch and asks graphqlApi
 * for its client on every call. GraphQL errors or thrown exceptions are recorded to Crashlytics
 * and returned as Resource.Error; other outcomes map to Resource.Success or Error depending on the
 * payload. The only state is the injected graphqlApi, so calls need no particular order, but
 * addComment writes the server id back into the Comment it was given.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Avatar
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.CreateCommentMutation
import com.lorsavex.connect.app.graphql.CreateLostItemMutation
import com.lorsavex.connect.app.graphql.DeleteShiftNoteCommentMutation
import com.lorsavex.connect.app.graphql.GetCommentsQuery
import com.lorsavex.connect.app.graphql.GetLostItemQuery
import com.lorsavex.connect.app.graphql.LostItemUpdateMutation
import com.lorsavex.connect.app.graphql.ReportMessageMutation
import com.lorsavex.connect.app.graphql.UpdateCommentMutation
import com.lorsavex.connect.app.graphql.WebReactMutation
import com.lorsavex.connect.app.graphql.type.CommentableEnum
import com.lorsavex.connect.app.graphql.type.InputLostItem
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment
import com.lorsavex.connect.app.graphql.type.ReactableEnum
import com.lorsavex.connect.app.graphql.type.ReportedContentOwnerEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_news.data.toComment
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.datasource.GetHotelsPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.datasource.LostItemsPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.LostItem
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.GetLostItemsListUseCase
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * Keeps no per-call state. Every Apollo client is obtained inside the method that uses it, so
 * methods do not share request state with one another.
 */
class LostAndFoundRepositoryImpl constructor(
    private val graphqlApi: LorsavexGraphqlApi
) : LostAndFoundRepository {

    /**
     * Success needs two things: the response carries no GraphQL errors, and the nested
     * lostItemCreate payload is non-null. A response that has neither errors nor that payload
     * still returns Error.
     */
    override suspend fun createLostItem(input: LostItem): Resource<Unit> {
        return try {
            val client = graphqlApi.getApolloClient("logbooks", "lost-items")

            // Null name, hotel, location, foundBy and notes are replaced by an empty string rather
            // than left out. Hotel, location and foundBy are sent as ids only, attachments are
            // reduced to their ids, and a null attachments list stays null. returnedAt and
            // returnedBy are not set here, unlike changeItemStatus.
            val inputItem = InputLostItem.builder()
                .name(input.name ?: "")
                .hotel(input.hotel?.id ?: "")
                .location(input.location?.id ?: "")
                .foundDate(input.foundDate)
                .foundBy(input.foundBy?.id ?: "")
                .status(input.status)
                .notes(input.notes ?: "")
                .attachments(input.attachments?.map { InputPreparedAttachment.builder().id(it.id).build() })
                .build()

            val mutation = CreateLostItemMutation(inputItem)

            val response = client.mutate(mutation).await()
            // Errors are checked before data, so a response that carries both data and errors
            // counts as a failure. Only the first error's message is logged and returned.
            if(response.hasErrors()){
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error createLostItem(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }else if(response.data?.lorsavex()?.logbooks()?.lostAndFound()?.lostItemCreate() != null) {
                Resource.Success(Unit)
            }else {
                Resource.Error("")
            }
        }catch (e: Exception){
            // Exceptions land here, whether thrown while building the input or while awaiting the
            // call. localizedMessage may be null, and that null is passed into Resource.Error as
            // is.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch createLostItem(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * The Pager calls pagingSourceFactory each time Paging needs a fresh source, such as on first
     * collection or after invalidation. Each call builds a new LostItemsPagingDataSource with the
     * same use-case input and pages of 10. The client comes from getApolloClient() with no
     * arguments, unlike the single-item calls.
     */
    override fun getLostItemsPagingData(input: GetLostItemsListUseCase.GetLostItemsListUseCaseInput): Flow<PagingData<LostItem>> {
            return Pager(
                config = PagingConfig(pageSize = 10),
                pagingSourceFactory = {
                    LostItemsPagingDataSource(
                        apolloClient = graphqlApi.getApolloClient(),
                        query = input
                    )
                }
            ).flow
    }

    /**
     * Queries GetLostItemQuery by id and maps the nested lostItem result into the domain LostItem.
     * Errors and a missing payload are handled the same way as in createLostItem.
     */
    override suspend fun getLostItem(itemId: String): Resource<LostItem> {
        return try {
            val response = graphqlApi.getApolloClient("logbooks", "lost-items")
                .query(GetLostItemQuery(itemId))
                .await()

            if(response.hasErrors()){
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getLostItem(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
            else if(response.data?.lorsavex()?.logbooks()?.lostAndFound()?.lostItem() != null) {
                // The !! chain repeats the exact path that the condition above just checked as
                // non-null. If one changes without the other, a NullPointerException can be
                // thrown, which the catch turns into Error.
                val data = response.data!!.lorsavex()!!.logbooks()!!.lostAndFound()!!.lostItem()!!
                // hotel, location and createdBy are read without null-safe calls, while foundBy
                // and returnedBy use ?. calls. A User is still built for those two, so when the
                // server returns none the caller gets a User whose id, thumb and fullName are
                // null, not a null User.
                val item = LostItem(
                    id = data.id(),
                    name = data.name(),
                    notes = data.notes(),
                    status = data.status(),
                    foundDate = data.foundDate() as? Date,
                    createdAt = data.createdAt() as? Date,
                    returnedAt = data.returnedAt() as? Date,
                    hotel = Hotel(data.hotel().id(), data.hotel().name()),
                    createdBy = User(
                        data.createdBy().id(),
                        Profile().apply { avatar = Avatar().apply { thumb = data.createdBy().profile()?.avatar()?.thumb() } },
                        fullName = data.createdBy().profile()?.fullName()
                    ),
                    foundBy = User(
                        data.foundBy()?.id(),
                        Profile().apply { avatar = Avatar().apply { thumb = data.foundBy()?.profile()?.avatar()?.thumb() } },
                        fullName = data.foundBy()?.profile()?.fullName()
                    ),
                    returnedBy = User(
                        data.returnedBy()?.id(),
                        Profile().apply { avatar = Avatar().apply { thumb = data.returnedBy()?.profile()?.avatar()?.thumb() } },
                        fullName = data.returnedBy()?.profile()?.fullName()
                    ),
                    location = Hotel(data.location().id(), data.location().name()),
                    attachments = data.attachments().map { File(it.id(), thumb = it.thumb(), url = it.thumb()) }
                )

                Resource.Success(item)
            }
            else
                Resource.Error("")
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getLostItem(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * A null search string is turned into an empty string before it reaches
     * GetHotelsPagingDataSource. A new source is built on every factory call, with pages of 10.
     */
    override fun getHotelsPagingData(input: String?): Flow<PagingData<Hotel>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                GetHotelsPagingDataSource(
                    apolloClient = graphqlApi.getApolloClient(),
                    query = input ?: ""
                )
            }
        ).flow
    }

    /**
     * Works like createLostItem but sends LostItemUpdateMutation keyed by input.id. Every field is
     * rebuilt from input, not just the status, using the same empty-string defaults, and
     * returnedAt and returnedBy are added.
     */
    override suspend fun changeItemStatus(input: LostItem): Resource<Unit> {
        return try {
            val client = graphqlApi.getApolloClient("logbooks", "lost-items")

            val inputItem = InputLostItem.builder()
                .name(input.name ?: "")
                .hotel(input.hotel?.id ?: "")
                .location(input.location?.id ?: "")
                .foundDate(input.foundDate)
                .foundBy(input.foundBy?.id ?: "")
                .status(input.status)
                .notes(input.notes ?: "")
                .returnedAt(input.returnedAt)
                .returnedBy(input.returnedBy?.id ?:  "")
                .attachments(input.attachments?.map { InputPreparedAttachment.builder().id(it.id).build() })
                .build()

            val mutation = LostItemUpdateMutation(input.id, inputItem)

            val response = client.mutate(mutation).await()
            if(response.hasErrors()){
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error changeItemStatus(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }else if(response.data?.lorsavex()?.logbooks()?.lostAndFound()?.lostItemUpdate() != null) {
                Resource.Success(Unit)
            }else {
                Resource.Error("")
            }
        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch changeItemStatus(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Comments
     */

    override suspend fun getComments(source: CommentSource, holderId: String): Resource<List<Comment>> {
        // Asks for up to 50 comments on holderId with the commentable type fixed to
        // LOGBOOKS_SHIFT_NOTE. The third argument is null here; getCommentReplies passes the
        // commentId in that slot, and that is the only difference between the two requests.
        return try {
            val response = graphqlApi
                .getApolloClient("logbooks", "tasks")
                .query(
                    GetCommentsQuery(
                        CommentableEnum.LOGBOOKS_SHIFT_NOTE,
                        holderId,
                        Input.optional(null),
                        Input.optional(50),
                        Input.optional("")
                    )
                )
                .await()
            // Unlike the lost-item methods, an error-free response with missing data is not an
            // Error. It becomes Success with an empty list.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getComments(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // Each node is converted through toComment, so the order follows the server's
                // nodes list.
                val comments = response.data?.lorsavex()?.comments()?.nodes()?.map { it.toComment() } ?: emptyList()
                Resource.Success(comments)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getComments(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getCommentReplies(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<List<Comment>> {
        // Sends the same query as getComments with commentId in the third slot. A missing payload
        // again yields Success with an empty list.
        return try {
            val response = graphqlApi
                .getApolloClient("logbooks", "tasks")
                .query(
                    GetCommentsQuery(
                        CommentableEnum.LOGBOOKS_SHIFT_NOTE,
                        holderId,
                        Input.optional(commentId),
                        Input.optional(50),
                        Input.optional("")
                    )
                )
                .await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getCommentReplies(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // The result is copied into a MutableList, and the fallback is also mutable,
                // although the declared return type is List.
                val replies = response.data?.lorsavex()?.comments()?.nodes()?.map { it.toComment() }?.toMutableList()
                    ?: mutableListOf()
                Resource.Success(replies)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getCommentReplies(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }


    /**
     * Sends CreateCommentMutation built from comment. On success it writes the server id into the
     * same Comment instance and returns it, so the caller's object is changed and no copy is made.
     */
    override suspend fun addComment(source: CommentSource, holderId: String, comment: Comment): Resource<Comment> {
        return try {
            // Each mention sends its own id together with the id of its targetedAt.
            val mentions = comment.mentions.map {
                InputMention.builder()
                    .id(it.id)
                    .targetedAt(it.targetedAt.id)
                    .build()
            }
            val response = graphqlApi
                .getApolloClient("logbooks", "shift_notes")
                .mutate(
                    CreateCommentMutation(
                        Input.optional(comment.parentId),
                        holderId,
                        comment.text,
                        Input.optional(mentions),
                        CommentableEnum.LOGBOOKS_SHIFT_NOTE,
                        Input.optional(comment.attachments.mapNotNull {
                            // Only each attachment's id is sent. An empty attachments list still
                            // goes out as a present, empty optional.
                            InputPreparedAttachment.builder().id(it.id).build()
                        })
                    )
                )
                .await()

            if (response.hasErrors()) {
                
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error addComment(): ${response.errors?.firstOrNull()?.message}"))

                Resource.Error(response.errors?.firstOrNull()?.message)

            } else {

                // An error-free response that has no comment id returns the fixed "Could not add
                // comment" error.
                val id = response.data?.lorsavex()?.comments()?.commentCreate()?.comment()?.id()

                if (id != null) {

                    comment.id = id

                    Resource.Success(comment)

                } else {

                    Resource.Error("Could not add comment")
                }
            }
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch addComment(): ${e.localizedMessage}"))

            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Reports the comment through ReportMessageMutation with COMMENT as the owner type. Only
     * commentId is sent in the mutation.
     */
    override suspend fun reportComment(source: CommentSource, holderId: String, commentId: String): Resource<Unit> {
        return try {
            val response = graphqlApi
                .getApolloClient("logbooks", "shift_notes")
                .mutate(
                    ReportMessageMutation(
                        commentId,
                        ReportedContentOwnerEnum.COMMENT
                    )
                )
                .await()
            // A response carrying GraphQL errors, or a thrown exception, yields Error.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error reportComment(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // response.data is not inspected, so any response without top-level errors counts
                // as success.
                Resource.Success(Unit)
            }
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch reportComment(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Deletes through DeleteShiftNoteCommentMutation(commentId, holderId). The outcome is decided
     * from a combined error list, not from hasErrors().
     */
    override suspend fun deleteComment(source: CommentSource, holderId: String, commentId: String): Resource<Unit> {
        return try {
            val response = graphqlApi
                .getApolloClient("logbooks", "shift_notes")
                .mutate(
                    DeleteShiftNoteCommentMutation(
                        commentId,
                        holderId
                    )
                )
                .await()

            // The payload's own errors list wins whenever it is non-null, even when it is empty.
            // For example, payload errors [] with response.errors [X] gives an empty list and
            // Success. Top-level errors are used only when the payload path is null, and an empty
            // list is used when both are null.
            val errors = response.data?.lorsavex()?.logbooks()?.shiftnote()
                ?.shiftnoteCommentDelete()?.errors()
                ?: response.errors ?: emptyList()

            if (errors.isEmpty()) {

                Resource.Success(Unit)

            } else {

                // The logged message is taken from top-level response.errors, not from the list
                // chosen above.
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error deleteComment(): ${response.errors?.firstOrNull()?.message}"))

                // The list may hold payload errors or Apollo errors, so the first one is matched
                // by type. The payload error exposes message() and the Apollo Error exposes the
                // message property; any other type gets a fixed text.
                when (val firstError = errors.first()) {

                    is DeleteShiftNoteCommentMutation.Error -> Resource.Error(firstError.message())

                    is com.apollographql.apollo.api.Error -> Resource.Error(firstError.message)

                    else -> Resource.Error("Could not delete comment")
                }
            }
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch deleteComment(): ${e.localizedMessage}"))

            Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun updateComment(
        source: CommentSource,
        holderId: String,
        commentId: String,
        text: String,
        mentions: List<InputMention>,
        attachments: List<File>
    ): Resource<Unit> {
        // Error handling mirrors deleteComment, using the commentUpdate payload's errors, then
        // top-level errors, then an empty list.
        return try {
            val response = graphqlApi
                .getApolloClient("logbooks", "shift_notes")
                .mutate(
                    UpdateCommentMutation(
                        Input.optional(commentId),
                        holderId,
                        text,
                        Input.optional(mentions),
                        CommentableEnum.LOGBOOKS_SHIFT_NOTE,
                        mutableListOf<InputPreparedAttachment>().apply {
                            // Builds id-only attachments. An empty attachments list is sent as a
                            // present, empty optional rather than being left absent.
                            attachments.forEach {
                                val attachment = InputPreparedAttachment.builder().id(it.id).build()
                                if (attachment != null) {
                                    this.add(attachment)
                                }
                            }
                        }.let {
                            Input.optional(it)
                        }
                    )
                )
                .await()

            // A non-null payload errors list takes precedence even when it is empty, exactly as in
            // deleteComment.
            val errors = response.data?.lorsavex()?.comments()?.commentUpdate()?.errors()
                ?: response.errors ?: emptyList()

            if (errors.isEmpty()) {

                Resource.Success(Unit)

            } else {

                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error updateComment(): ${response.errors?.firstOrNull()?.message}"))

                when (val firstError = errors.first()) {

                    is UpdateCommentMutation.Error -> Resource.Error(firstError.message())

                    is com.apollographql.apollo.api.Error -> Resource.Error(firstError.message)

                    else -> Resource.Error("Could not update comment")
                }
            }
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch updateComment(): ${e.localizedMessage}"))

            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sends WebReactMutation for the given id and ReactableEnum type, using a client obtained with
     * "crm" and "tasks". A null reaction is passed through as Input.optional(null).
     */
    override suspend fun addReaction(
        source: CommentSource,
        id: String,
        type: ReactableEnum,
        reaction: UserReactionType?
    ): Resource<Unit> {
        return try {
            val response = graphqlApi
                .getApolloClient("crm", "tasks")
                .mutate(
                    WebReactMutation(
                        id,
                        type,
                        Input.optional(reaction)
                    )
                )
                .await()

            if (response.hasErrors()) {

                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error addReaction(): ${response.errors?.firstOrNull()?.message}"))

                Resource.Error(response.errors?.firstOrNull()?.message)

            } else {

                // Like reportComment, success is decided only by the absence of top-level errors.
                // The returned data is not read.
                Resource.Success(Unit)
            }
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch addReaction(): ${e.localizedMessage}"))

            Resource.Error(e.localizedMessage)
        }
    }
}
