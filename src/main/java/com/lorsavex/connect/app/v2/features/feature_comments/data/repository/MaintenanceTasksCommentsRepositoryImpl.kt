/*
 * Runs comment operations for tasks against a GraphQL API: listing comments and replies, creating,
 * editing, deleting, reporting and reacting. Each method gets an Apollo client from the injected
 * API with a pair of string keys, sends one query or mutation, and suspends on await. The outcome
 * is mapped into Resource.Success or Resource.Error, and only the first error message is passed
 * on. Exceptions thrown during a call are caught and also become Resource.Error. No state is
 * shared between calls beyond the API object.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.CRMRemoveTaskCommentMutation
import com.lorsavex.connect.app.graphql.CreateCommentMutation
import com.lorsavex.connect.app.graphql.GetCommentsQuery
import com.lorsavex.connect.app.graphql.ReportMessageMutation
import com.lorsavex.connect.app.graphql.UpdateCommentMutation
import com.lorsavex.connect.app.graphql.WebReactMutation
import com.lorsavex.connect.app.graphql.type.CommentableEnum
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment
import com.lorsavex.connect.app.graphql.type.ReactableEnum
import com.lorsavex.connect.app.graphql.type.ReportedContentOwnerEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository
import com.lorsavex.connect.app.v2.features.feature_news.data.toComment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await

/**
 * The API object is the only dependency and is used for every request; the class adds no caching
 * or retry.
 */
class MaintenanceTasksCommentsRepositoryImpl(webService: LorsavexGraphqlApi):
    CommentsRepository {

    /**
     * Assigned once in the init block and never reassigned, so every method uses the same API
     * instance.
     */
    private val webService: LorsavexGraphqlApi

    init {
        this.webService = webService
    }

    override suspend fun getComments(source: CommentSource, holderId: String): Resource<List<Comment>> {

        try {

            // Fetches comments on the given task with null in the position where getCommentReplies
            // passes a comment id, along with 50 and an empty string as the remaining optional
            // arguments.
            val response = webService.getApolloClient("logbooks", "tasks")
            .query(
                GetCommentsQuery(
                CommentableEnum.DYNAMIC_TASKS_TASK,
                holderId,
                Input.optional(null),
                Input.optional(50),
                Input.optional(""),)
            ).await()

            return when {

                !response.hasErrors() -> {
                    // A null anywhere in this chain yields an empty list, so a response with
                    // neither errors nor data still returns Success with no comments.
                    val comments = response.data?.lorsavex()?.comments()?.nodes()?.map {
                        it.toComment()
                    } ?: emptyList()
                    Resource.Success(comments)
                }
                else -> {
                    // hasErrors() was true, so the list is non-empty and index 0 exists; the
                    // message itself may still be null.
                    Resource.Error(response.errors?.get(0)?.message, null)
                }

            }

        } catch (e: java.lang.Exception) {
            // Uses e.message, which can be null, while getCommentReplies uses e.toString(), which
            // also includes the exception class name.
            return Resource.Error(e.message)
        }


    }

    override suspend fun getCommentReplies(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<List<Comment>> {

        try {
            // The only difference from getComments is that commentId is passed where getComments
            // passes null.
            val response = webService.getApolloClient("logbooks", "tasks")
                .query(
                GetCommentsQuery(
                    CommentableEnum.DYNAMIC_TASKS_TASK,
                    holderId,
                    Input.optional(commentId),
                    Input.optional(50),
                    Input.optional(""),),
            ).await()

            return when {

                !response.hasErrors() -> {
                    val comments = response.data?.lorsavex()?.comments()?.nodes()?.map {
                        it.toComment()
                    } ?: emptyList()
                    // The mapped list is copied into a mutable list before it is wrapped.
                    Resource.Success(comments.toMutableList())
                }
                else -> {
                    Resource.Error(response.errors?.get(0)?.message, null)
                }

            }

        } catch (e: java.lang.Exception) {
            return Resource.Error(e.toString(), null)
        }


    }

    override suspend fun addComment(source: CommentSource, holderId: String, comment: Comment): Resource<Comment> {

        try {

            // Each mention is sent as its own id plus the id of its targetedAt object.
            val mentions = mutableListOf<InputMention>()
            for (i in 0 until comment.mentions.size) {
                mentions.add(
                    InputMention.builder()
                        .id(comment.mentions[i].id)
                        .targetedAt(comment.mentions[i].targetedAt.id)
                        .build()
                )
            }

            val attachments = mutableListOf<InputPreparedAttachment>()
            for (file in comment.attachments) {
                val attachment = InputPreparedAttachment.builder()
                    .id(file.id)
                    .build()
                // The builder result is null-checked, so only non-null attachments are added to
                // the list.
                attachment?.let {
                    attachments.add(attachment)
                }
            }

            val rtaAttachments = Input.optional(attachments)
            val response = webService.getApolloClient("logbooks", "tasks")
                .mutate(
                    CreateCommentMutation(
                        Input.optional(comment.parentId),
                        holderId,
                        comment.text,
                        Input.optional(mentions),
                        CommentableEnum.DYNAMIC_TASKS_TASK,
                        rtaAttachments
                    )
                ).await()

            // The elvis chain prefers the mutation payload's error list whenever it is non-null,
            // even if it is empty. For example, an empty payload list and one top-level error give
            // an empty list here, and the code takes the success branch.
            val errors = response.data?.lorsavex()?.comments()?.commentCreate()?.errors()
                ?: response.errors
                ?: emptyList()
            return if (errors.isEmpty()) {
                val id = response.data?.lorsavex()?.comments()?.commentCreate()?.comment()?.id()
                // An empty error list with no returned id still counts as a failure.
                if (id != null) {
                    // Writes the new server id into the caller's Comment object and returns that
                    // same instance rather than a copy.
                    comment.id = id
                    Resource.Success(comment)
                } else {
                    Resource.Error("Could not add comment")
                }
            } else {
                val error = errors[0]
                // Payload errors expose message() as a method, while Apollo top-level errors
                // expose a message property. Any other element type falls back to a fixed text.
                val message = when(error) {
                    is CreateCommentMutation.Error -> error.message()
                    is com.apollographql.apollo.api.Error -> error.message
                    else -> "Could not add comment"
                }
                Resource.Error(message)
            }

        } catch (e: Exception) {
            // Catches any Exception from building inputs or from the network call, and its message
            // may be null.
            return Resource.Error(e.message)
        }

    }

    /**
     * Mentions arrive already built as InputMention, unlike addComment, so only the attachments
     * are converted here.
     */
    override suspend fun updateComment(
        source: CommentSource,
        holderId: String,
        commentId: String,
        text: String,
        mentions: List<InputMention>,
        attachments: List<File>
    ): Resource<Unit> {

        try {

            val rtaAttachments = mutableListOf<InputPreparedAttachment>()
            for (file in attachments) {
                val rtaAttachment = InputPreparedAttachment.builder()
                    .id(file.id)
                    .build()
                rtaAttachment?.let {
                    rtaAttachments.add(rtaAttachment)
                }
            }

            val preparedAttachments = Input.optional(rtaAttachments)
            // The comment id is sent as an optional input together with the full replacement text,
            // mentions and attachment ids.
            val response = webService.getApolloClient("logbooks", "tasks")
                .mutate(UpdateCommentMutation(
                    Input.optional(commentId),
                    holderId,
                    text,
                    Input.optional(mentions),
                    CommentableEnum.DYNAMIC_TASKS_TASK,
                    preparedAttachments
                )
            ).await()

            val errors = response.data?.lorsavex()?.comments()?.commentUpdate()?.errors()
                ?: response.errors
                ?: emptyList()
            return if (errors.isEmpty()) {
                Resource.Success(Unit)
            } else {
                val error = errors[0]
                val message = when(error) {
                    is UpdateCommentMutation.Error -> error.message()
                    is com.apollographql.apollo.api.Error -> error.message
                    else -> "Could not update comment"
                }
                Resource.Error(message)
            }

        } catch (e: Exception) {
            return Resource.Error(e.message)
        }

    }

    /**
     * Deletion uses a task-specific mutation, and its payload errors are read under dynamicTasks
     * rather than comments.
     */
    override suspend fun deleteComment(source: CommentSource, holderId: String, commentId: String): Resource<Unit> {

        try {
            val response = webService.getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMRemoveTaskCommentMutation(
                    holderId,
                    Input.optional(commentId),
                )
            ).await()

            // Same precedence as in addComment: a non-null payload error list overrides top-level
            // errors.
            val errors = response.data?.lorsavex()?.dynamicTasks()?.taskCommentDelete()?.errors()
                ?: response.errors
                ?: emptyList()
            return if (errors.isEmpty()) {
                Resource.Success(Unit)
            } else {
                val error = errors[0]
                val message = when(error) {
                    is CRMRemoveTaskCommentMutation.Error -> error.message()
                    is com.apollographql.apollo.api.Error -> error.message
                    else -> "Could not delete comment"
                }
                Resource.Error(message)
            }

        } catch (e: Exception) {
            return Resource.Error(e.message)
        }

    }

    /**
     * Only the comment id and the COMMENT owner type are sent; holderId is not part of the
     * request.
     */
    override suspend fun reportComment(source: CommentSource, holderId: String, commentId: String): Resource<Unit> {

        try {

            // Top-level GraphQL errors yield Error with the first message, as does a thrown
            // exception.
            val response = webService.getApolloClient("logbooks", "tasks").mutate(
                ReportMessageMutation(
                    commentId,
                    ReportedContentOwnerEnum.COMMENT,
                )
            ).await()
            return if (!response.hasErrors()) {
                Resource.Success(Unit)
            } else {
                Resource.Error(response.errors?.get(0)?.message, null)
            }

        } catch (e: Exception) {
            return Resource.Error(e.message)
        }

    }

    /**
     * Unlike the other methods, this one requests the client with the "crm" key instead of
     * "logbooks".
     */
    override suspend fun addReaction(
        source: CommentSource,
        id: String,
        type: ReactableEnum,
        reaction: UserReactionType?
    ): Resource<Unit> {
        // try is used as an expression here, so both the when result and the catch result become
        // the return value.
        return try {

            val response = webService.getApolloClient("crm", "tasks")
                .mutate(
                    WebReactMutation(
                        id,
                        type,
                        Input.optional(reaction)
                    )
                ).await()

            when {
                !response.hasErrors() -> {
                    Resource.Success(Unit)
                }
                else -> {
                    val error = response.errors
                    Resource.Error(error?.get(0)?.message, null)
                }
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }
}
