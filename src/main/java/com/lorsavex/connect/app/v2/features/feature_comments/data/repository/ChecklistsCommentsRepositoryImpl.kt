/*
 * Sends create, reply-fetch, list, update, delete, report and react operations for comments on
 * dynamic checklist tasks to a GraphQL API through Apollo, and turns each reply into a Resource.
 * Each method gets a client from webService.getApolloClient with a pair of strings, builds one
 * query or mutation, awaits it, and maps the response to Success or Error. No method lets an
 * exception escape; it becomes Resource.Error with its message. The create, update and delete
 * mutations check the mutation's own error list before the response's top-level GraphQL errors,
 * while the other calls look only at top-level errors.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.ChecklistDeleteCommentMutation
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
import javax.inject.Inject

/**
 * Holds only the injected webService, so one instance can serve any number of calls without
 * carrying state between them.
 */
class ChecklistsCommentsRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi
) : CommentsRepository {
    /**
     * Posts the comment under holderId as a DYNAMIC_CHECKLISTS_TASK comment, with parentId making
     * it a reply when set. On success the server's id is written into the passed comment, and that
     * same object is returned, so the caller's instance is changed too.
     */
    override suspend fun addComment(
        source: CommentSource,
        holderId: String,
        comment: Comment
    ): Resource<Comment> {
        try {
            // Each mention is sent as its own id plus the id of the object it targets.
            val mentions = comment.mentions.map {
                InputMention.builder()
                    .id(it.id)
                    .targetedAt(it.targetedAt.id)
                    .build()
            }
            // Only each attachment's id is sent. An empty list is still wrapped with
            // Input.optional and passed like a non-empty one.
            val attachmentsInput = Input.optional(comment.attachments.mapNotNull {
                    InputPreparedAttachment.builder()
                        .id(it.id)
                        .build()
                })
            val response = webService.getApolloClient("logbooks","checklists")
                .mutate(
                    CreateCommentMutation(
                        Input.optional(comment.parentId),
                        holderId,
                        comment.text,
                        Input.optional(mentions),
                        CommentableEnum.DYNAMIC_CHECKLISTS_TASK,
                        attachmentsInput)
                ).await()

            // Payload errors win: top-level response.errors are used only when the payload or its
            // error list is null, and an empty list results when neither exists. A non-null but
            // empty payload error list therefore hides any top-level errors.
            val data = response.data?.lorsavex()?.comments()?.commentCreate()
            val errors = data?.errors()
                ?: (response.errors ?: emptyList())

            return if (errors.isEmpty()) {
                // The same payload path is read again for the new id; a reply with no errors but
                // no id still ends as an Error.
                val value = response.data?.lorsavex()?.comments()?.commentCreate()?.comment()?.id()
                if (value != null) {
                    comment.id = value
                    Resource.Success(comment)
                } else {
                    Resource.Error("Could not add comment")
                }
            } else {
                // Only the first error is reported. The mutation's own error type exposes
                // message() and Apollo's Error exposes message, so each branch reads its own
                // field.
                when (val error = errors[0]) {
                    is CreateCommentMutation.Error -> {
                        Resource.Error(error.message())
                    }
                    is com.apollographql.apollo.api.Error -> {
                        Resource.Error(error.message)
                    }
                    else -> {
                        Resource.Error("Could not add comment")
                    }
                }
            }
        } catch (e: Exception) {
            return Resource.Error(e.message)
        }
    }

    /**
     * Sent through the client built with "crm" and "tasks", unlike the other mutations here. The
     * reaction, null or not, is passed in Input.optional.
     */
    override suspend fun addReaction(
        source: CommentSource,
        id: String,
        type: ReactableEnum,
        reaction: UserReactionType?
    ): Resource<Unit> {
        return try {
            val response = webService.getApolloClient("crm","tasks")
                .mutate(
                    WebReactMutation(
                        id,
                        type,
                        Input.optional(reaction)
                    )
                ).await()
            // Success is judged only by top-level GraphQL errors; the mutation's payload is not
            // inspected.
            return if (!response.hasErrors()) {
                Resource.Success(Unit)
            } else {
                // With errors present, the first error's message is used, and it may be null.
                Resource.Error(response.errors?.get(0)?.message, null)
            }
        } catch (e: Exception) {
            return Resource.Error(e.message)
        }
    }

    /**
     * Uses the same error precedence as addComment, but reads the payload under
     * dynamicChecklists().taskDeleteComment().
     */
    override suspend fun deleteComment(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<Unit> {
        return try {
            val response = webService.getApolloClient("logbooks","checklists")
                .mutate(
                    ChecklistDeleteCommentMutation(
                        holderId,
                        Input.optional(commentId))
                ).await()

            val data = response.data?.lorsavex()?.dynamicChecklists()?.taskDeleteComment()
            val errors = data?.errors()
                ?: (response.errors ?: emptyList())

            return if (errors.isEmpty()) {
                Resource.Success(Unit)
            } else {
                // Only the first error is turned into a message, with a fixed text when its type
                // matches neither branch.
                when (val error = errors[0]) {
                    is ChecklistDeleteCommentMutation.Error -> {
                        Resource.Error(error.message())
                    }
                    is com.apollographql.apollo.api.Error -> {
                        Resource.Error(error.message)
                    }

                    else -> {
                        Resource.Error("Could not delete comment")
                    }
                }
            }
        }catch (e: Exception){
            Resource.Error(e.message)
        }
    }

    /**
     * Runs the same query as getComments, with commentId supplied as the parent so that replies to
     * that comment are returned.
     */
    override suspend fun getCommentReplies(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<List<Comment>> {
        return try {
            val response = webService.getApolloClient("logbooks", "tasks")
                .query(
                    GetCommentsQuery(
                        CommentableEnum.DYNAMIC_CHECKLISTS_TASK,
                        holderId,
                        Input.optional(commentId),
                        Input.optional(50),
                        Input.optional(""))
                ).await()

            return if (!response.hasErrors()) {
                val comments =
                    response.data?.lorsavex()?.comments()?.nodes()?.map { it.toComment() }
                // Null nodes give an empty list rather than an Error, so "no replies" and "nothing
                // returned" look the same to the caller.
                Resource.Success(comments?.toMutableList() ?: mutableListOf())
            } else {
                Resource.Error(response.errors?.get(0)?.message, null)
            }
        } catch (e: Exception) {
            // Unlike the other methods, this uses toString(), so the message includes the
            // exception's class name.
            return Resource.Error(e.toString(), null)
        }
    }

    /**
     * The parent argument is an explicit null inside Input.optional, which separates this call
     * from getCommentReplies. The other two optional arguments are the same fixed values.
     */
    override suspend fun getComments(
        source: CommentSource,
        holderId: String
    ): Resource<List<Comment>> {
        return try {
            val response = webService.getApolloClient("logbooks", "tasks")
                .query(
                    GetCommentsQuery(
                        CommentableEnum.DYNAMIC_CHECKLISTS_TASK,
                        holderId,
                        Input.optional(null),
                        Input.optional(50),
                        Input.optional(""))
                ).await()

            return if (!response.hasErrors()) {
                val comments =
                    response.data?.lorsavex()?.comments()?.nodes()?.map { it.toComment() }
                // Missing data gives an empty list, not an Error.
                Resource.Success(comments ?: emptyList())
            } else {
                Resource.Error(response.errors?.get(0)?.message, null)
            }
        } catch (e: Exception) {
            return Resource.Error(e.message)
        }
    }

    /**
     * Reports by commentId alone, with the owner set to COMMENT; holderId is not sent.
     */
    override suspend fun reportComment(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<Unit> {
        return try{
            // The "logbooks" and "checklists" client is used here, as for create, update and
            // delete, while the two queries use "logbooks" and "tasks".
            val response = webService.getApolloClient("logbooks","checklists")
                .mutate(
                    ReportMessageMutation(
                        commentId,
                        ReportedContentOwnerEnum.COMMENT
                    )
                ).await()
            // Any GraphQL error counts as failure, and only the first message is passed on.
            return if (!response.hasErrors()) {
                Resource.Success(Unit)
            } else {
                Resource.Error(response.errors?.get(0)?.message, null)
            }
        }catch (e: Exception){
            return Resource.Error(e.message)
        }
    }

    /**
     * The mentions are already InputMention objects and are forwarded unchanged, unlike
     * addComment, which builds them from the comment. The attachments are reduced to their ids the
     * same way as in addComment.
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
            val attachmentsInput = Input.optional(
                attachments.mapNotNull {
                    InputPreparedAttachment.builder()
                        .id(it.id)
                        .build()
                }
            )

            val response = webService.getApolloClient("logbooks","checklists")
                .mutate(
                    UpdateCommentMutation(
                        Input.optional(commentId),
                        holderId,
                        text,
                        Input.optional(mentions),
                        CommentableEnum.DYNAMIC_CHECKLISTS_TASK,
                        attachmentsInput
                    )
                ).await()

            // Error precedence matches addComment: payload errors first, then top-level errors,
            // then an empty list.
            val data = response.data?.lorsavex()?.comments()?.commentUpdate()
            val errors = data?.errors()
                ?: (response.errors ?: emptyList())
            return if (errors.isEmpty()) {
                Resource.Success(Unit)
            } else {
                // Only the first error is reported, with a fixed text when its type matches
                // neither branch.
                when (val error = errors[0]) {
                    is UpdateCommentMutation.Error -> {
                        Resource.Error(error.message())
                    }

                    is com.apollographql.apollo.api.Error -> {
                        Resource.Error(error.message)
                    }

                    else -> {
                        Resource.Error("Could not update comment")
                    }
                }
            }
        }catch (e: Exception){
            // Any thrown exception, including network failure in await, ends as an Error carrying
            // its message, which may be null.
            return Resource.Error(e.message)
        }
    }
}
