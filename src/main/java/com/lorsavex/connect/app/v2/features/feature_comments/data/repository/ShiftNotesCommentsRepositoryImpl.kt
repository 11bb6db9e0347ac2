/*
 * Sends create, edit, delete, report, react and list requests for comments on shift notes to a
 * GraphQL backend through Apollo. Each method gets an Apollo client from the injected webService
 * by a pair of string keys, builds a generated mutation or query, suspends on await, and turns the
 * outcome into a Resource. Success carries the payload or Unit, and Error carries the first error
 * message found. Every method catches any Exception and returns Resource.Error instead of
 * throwing. The methods share only webService, so they can be called in any order, and none of
 * them reads the source argument.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.CreateCommentMutation
import com.lorsavex.connect.app.graphql.DeleteShiftNoteCommentMutation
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
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import javax.inject.Inject

/**
 * CommentsRepository for shift-note comments; it holds no state besides the injected API.
 */
class ShiftNotesCommentsRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi
) : CommentsRepository {

    override suspend fun addComment(
        source: CommentSource,
        holderId: String,
        comment: Comment
    ): Resource<Comment> {
        return try {
            // Each mention becomes an InputMention holding the mention's own id and the id of its
            // targetedAt. An empty mentions list gives an empty list, which is still wrapped and
            // sent.
            val mentions = comment.mentions.map {
                InputMention
                    .builder()
                    .id(it.id)
                    .targetedAt(it.targetedAt.id)
                    .build()
            }

            val response = webService
                .getApolloClient("logbooks", "shift_notes")
                .mutate(
                    CreateCommentMutation(
                        Input.optional(comment.parentId),
                        holderId,
                        comment.text,
                        Input.optional(mentions),
                        CommentableEnum.LOGBOOKS_SHIFT_NOTE,
                        Input.optional(comment.attachments.mapNotNull {
                            // Only the id of each attachment is copied into the input; no other
                            // File field reaches the server.
                            val attachmentInput = InputPreparedAttachment.builder()
                            attachmentInput.id(it.id)
                            attachmentInput.build()
                        })
                    )
                )
                .await()

            // Success needs both no GraphQL errors and a non-null id for the created comment. A
            // clean response with a missing id still ends as an Error.
            if (!response.hasErrors()) {
                val commentId = response.data?.lorsavex()?.comments()?.commentCreate()?.comment()?.id()
                if (commentId != null) {
                    // The Comment passed in is changed in place to take the server id, and that
                    // same object is returned, so the caller's instance gets the id too.
                    comment.id = commentId
                    Resource.Success(comment)
                } else {
                    Resource.Error("Could not add comment")
                }
            } else {
                // Only the first GraphQL error is shown. hasErrors is true here, so index 0
                // exists.
                Resource.Error(response.errors?.get(0)?.message, null)
            }
        } catch (e: Exception) {
            // Exceptions such as network failures end here, and the message may be null.
            Resource.Error(e.message)
        }
    }

    override suspend fun addReaction(
        source: CommentSource,
        id: String,
        type: ReactableEnum,
        reaction: UserReactionType?
    ): Resource<Unit> {
        return try {
            // id and type pick what gets the reaction. A null reaction is still sent as an
            // optional value.
            val response = webService
                .getApolloClient("crm", "tasks")
                .mutate(WebReactMutation(id, type, Input.optional(reaction)))
                .await()

            if (!response.hasErrors()) {
                Resource.Success(Unit)
            } else {
                Resource.Error(response.errors?.get(0)?.message, null)
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    override suspend fun deleteComment(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<Unit> {
        return try {
            val response = webService
                .getApolloClient("logbooks", "shift_notes")
                .mutate(
                    DeleteShiftNoteCommentMutation(
                        commentId, holderId
                    )
                )
                .await()

            // Errors are taken from the payload of the mutation first, then from the top-level
            // GraphQL errors, then from an empty list. The elvis chain picks the first non-null
            // list. For example, if the payload errors list is non-null but empty and the
            // top-level list holds one error, the empty list is chosen and the result is Success.
            val errors = response.data?.lorsavex()?.logbooks()?.shiftnote()?.shiftnoteCommentDelete()?.errors() ?: response.errors ?: emptyList()
            if (errors.isEmpty()) {
                Resource.Success(Unit)
            } else {
                // The chosen list can hold either payload errors or Apollo Error objects. The when
                // reads message() on payload errors and the message property on Apollo Error. Any
                // other type falls to the fixed text.
                when (val e = errors[0]) {
                    is DeleteShiftNoteCommentMutation.Error -> Resource.Error(e.message())
                    is Error -> Resource.Error(e.message)
                    else -> Resource.Error("Could not delete comment")
                }
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    override suspend fun getCommentReplies(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<List<Comment>> {
        return try {
            // Differs from getComments only in the third argument, where it sends commentId
            // instead of null; the 50 and the empty string are the same in both.
            val response = webService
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
            if (!response.hasErrors()) {
                // A null data or nodes chain skips the forEach, so the result is Success with an
                // empty list.
                val comments = mutableListOf<Comment>()
                response.data?.lorsavex()?.comments()?.nodes()?.forEach {
                    comments.add(it.toComment())
                }
                Resource.Success(comments.toMutableList())
            } else {
                Resource.Error(response.errors?.get(0)?.message, null)
            }
        } catch (e: Exception) {
            // Unlike the other methods, this one uses toString(), so the message includes the
            // exception class name.
            Resource.Error(e.toString(), null)
        }
    }

    override suspend fun getComments(
        source: CommentSource,
        holderId: String
    ): Resource<List<Comment>> {
        return try {
            val response = webService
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
            if (!response.hasErrors()) {
                // A missing data or nodes chain gives an empty list and still returns Success.
                val comments = response.data?.lorsavex()?.comments()?.nodes()?.map {
                    it.toComment()
                } ?: emptyList()
                Resource.Success(comments)
            } else {
                Resource.Error(response.errors?.get(0)?.message, null)
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    override suspend fun reportComment(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<Unit> {
        return try {
            // Only commentId and the COMMENT owner type are sent; holderId is not used in the
            // request.
            val response = webService
                .getApolloClient("logbooks", "shift_notes")
                .mutate(
                    ReportMessageMutation(
                        commentId, ReportedContentOwnerEnum.COMMENT
                    )
                )
                .await()
            if (!response.hasErrors()) {
                Resource.Success(Unit)
            } else {
                Resource.Error(response.errors?.get(0)?.message, null)
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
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
        return try {
            // commentId goes in as the optional first argument. The mentions come in as
            // InputMention already, so they are passed on unchanged.
            val response = webService
                .getApolloClient("logbooks", "shift_notes")
                .mutate(
                    UpdateCommentMutation(
                        Input.optional(commentId),
                        holderId,
                        text,
                        Input.optional(mentions),
                        CommentableEnum.LOGBOOKS_SHIFT_NOTE,
                        Input.optional(attachments.mapNotNull {
                            val attachmentInput = InputPreparedAttachment.builder()
                            attachmentInput.id(it.id)
                            attachmentInput.build()
                        })
                    )
                )
                .await()
            // Errors are chosen in the same order as in deleteComment: payload errors, then
            // top-level errors, then an empty list.
            val errors = response.data?.lorsavex()?.comments()?.commentUpdate()?.errors() ?: response.errors ?: emptyList()
            if (errors.isEmpty()) {
                Resource.Success(Unit)
            } else {
                // Payload errors use message(), and Apollo errors use the message property.
                // Anything else gets a fixed text.
                when (val e = errors[0]) {
                    is UpdateCommentMutation.Error -> Resource.Error(e.message())
                    is Error -> Resource.Error(e.message)
                    else -> Resource.Error("Could not update comment")
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while building or sending the request ends here as an Error,
            // and the message may be null.
            Resource.Error(e.message)
        }
    }
}
