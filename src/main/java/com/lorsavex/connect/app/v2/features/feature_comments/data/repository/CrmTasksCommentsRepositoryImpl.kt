/*
 * Creates, edits, deletes, reports, reacts to and loads the comments of a CRM dynamic task. It
 * does this over GraphQL through the Apollo client that webService returns for "crm" and "tasks",
 * fetched again on every call. Each method wraps its single request in try/catch and turns the
 * outcome into a Resource, either Success or Error, so an exception thrown by the request becomes
 * an Error instead of reaching the caller. The create, update and delete mutations read the error
 * list from their own payload before the top-level GraphQL errors; the other calls check only
 * hasErrors(). The class keeps no state besides webService, so calls need no particular order.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.utils.converToCustomComment
import com.lorsavex.connect.app.graphql.CRMRemoveTaskCommentMutation
import com.lorsavex.connect.app.graphql.CRMgetTaskByIDQuery
import com.lorsavex.connect.app.graphql.CRMgetTasksCommentsRepliesQuery
import com.lorsavex.connect.app.graphql.CreateCommentMutation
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
import com.lorsavex.connect.app.v2.features.feature_comments.data.toComment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await

class CrmTasksCommentsRepositoryImpl(
    private val webService: LorsavexGraphqlApi
) : CommentsRepository {
    override suspend fun addComment(
        source: CommentSource,
        holderId: String,
        comment: Comment
    ): Resource<Comment> {
        return try {
            // Each domain mention becomes an InputMention with its own id and the id of its
            // targetedAt object; no other mention fields are sent.
            val mentions = mutableListOf<InputMention>()
            for (mention in comment.mentions) {
                mentions.add(
                    InputMention.builder().id(mention.id).targetedAt(mention.targetedAt.id).build()
                )
            }
            // Attached files are sent by id alone as prepared attachments. A comment without files
            // still sends an empty list, wrapped as an optional value.
            val attachments: Input<List<InputPreparedAttachment?>?> =
                Input.optional(comment.attachments.mapNotNull { file ->
                    InputPreparedAttachment.builder().id(file.id).build()
                })
            // The target type is fixed to DYNAMIC_CHECKLISTS_TASK, so holderId must be a task id.
            // The comment's parentId fills the first slot, which makes the new comment a reply
            // when it is set.
            val result = webService.getApolloClient("crm", "tasks").mutate(
                CreateCommentMutation(
                    Input.optional(comment.parentId),
                    holderId,
                    comment.text,
                    Input.optional(mentions),
                    CommentableEnum.DYNAMIC_CHECKLISTS_TASK,
                    attachments,
                )
            ).await()

            // Elvis falls back only on null. A payload error list that is present but empty wins
            // over top-level errors, so a response with payload errors [] and one top-level error
            // still takes the success branch.
            val result_errors = result.data?.lorsavex()?.comments()?.commentCreate()?.errors()
                ?: result.errors
                ?: emptyList()
            if (result_errors.isEmpty()) {
                // On success the passed-in comment object is changed in place to carry the server
                // id and is returned. A missing id in the response is treated as a failure even
                // though no errors were reported.
                val result_data = result.data?.lorsavex()?.comments()?.commentCreate()?.comment()?.id()
                if (result_data != null) {
                    comment.id = result_data
                    Resource.Success(comment)
                } else {
                    Resource.Error("Could not add comment")
                }
            } else {
                // Only the first error is reported. The type check is needed because the list may
                // hold either mutation payload errors, which expose message(), or Apollo top-level
                // errors, which expose the message property.
                when (val error = result_errors[0]) {
                    is CreateCommentMutation.Error -> Resource.Error(error.message())
                    is com.apollographql.apollo.api.Error -> Resource.Error(error.message)
                    else -> Resource.Error("Could not add comment")
                }
            }
        } catch (e: Exception) {
            // The exception message can be null, so callers may get an Error with no text.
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
            val result = webService.getApolloClient("crm", "tasks").mutate(
                WebReactMutation(
                    id,
                    type,
                    Input.optional(reaction)
                )
            ).await()
            // Reactions check only top-level GraphQL errors. The response payload is never
            // inspected for errors.
            if (!result.hasErrors()) {
                Resource.Success(Unit)
            }
            else{
                val error = result.errors
                // Only the first top-level message is passed on; if the error list is null, the
                // message is null too.
                Resource.Error(error?.get(0)?.message, null)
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
            val result = webService.getApolloClient("crm", "tasks").mutate(
                CRMRemoveTaskCommentMutation(
                    holderId,
                    Input.optional(commentId)
                )).await()
            // Deletion reads its errors from the dynamicTasks taskCommentDelete payload, not from
            // the comments payload used by create and update. The same null-only fallback to
            // top-level errors applies.
            val result_errors = result.data?.lorsavex()?.dynamicTasks()?.taskCommentDelete()?.errors()
                ?: result.errors
                ?: emptyList()
            if (result_errors.isEmpty()) {
                Resource.Success(Unit)
            }
            else{
                when (val error = result_errors[0]) {
                    is CRMRemoveTaskCommentMutation.Error -> Resource.Error(error.message())
                    is com.apollographql.apollo.api.Error -> Resource.Error(error.message)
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
            val result = webService.getApolloClient("crm", "tasks").query(
                CRMgetTasksCommentsRepliesQuery(
                    holderId,
                    commentId
                )
            ).await()
            if (!result.hasErrors()) {
				val edges = mutableListOf<CRMgetTasksCommentsRepliesQuery.Node>()
				// The !! throws a NullPointerException when any link in the chain to edges is
				// null. The catch below turns that into an Error. Edges whose node is null are
				// skipped, so only real nodes reach the conversion.
				for (i in result.data?.lorsavex()?.dynamicTasks()?.childComments()?.edges()!!.iterator()) {
					if (i.node() != null) edges.add(i.node()!!)
				}
				// The collected nodes are turned into domain comments by converToCustomComment,
				// and a mutable copy of that result is returned.
				val newMentionsList = converToCustomComment(edges)
                Resource.Success(newMentionsList.toMutableList())
            }
            else{
                val error_com = result.errors
                Resource.Error(error_com?.get(0)?.message, null)
            }
        } catch (e: java.lang.Exception) {
            // Unlike the other methods, this handler reports e.toString(), so the text includes
            // the exception class name as well as its message.
            Resource.Error(e.toString(), null)
        }
    }

    override suspend fun getComments(source: CommentSource, holderId: String): Resource<List<Comment>> {
        return try {
            val result = webService.getApolloClient("crm", "tasks").query(
                CRMgetTaskByIDQuery(
                    holderId
                )
            ).await()
            if (!result.hasErrors()) {
                // A missing task or a null comments list gives Success with an empty list, not an
                // Error. Each comment is mapped through toComment.
                val edges = result.data?.lorsavex()?.dynamicTasks()?.task()?.comments()
                    ?.map { it.toComment() }
                    ?: emptyList()
                Resource.Success(edges)
            } else {
                val error_com = result.errors
                Resource.Error(error_com?.get(0)?.message, null)
            }
        } catch (e: java.lang.Exception) {
            Resource.Error(e.message)
        }
    }

    override suspend fun reportComment(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<Unit> {
        return try {
            // Top-level GraphQL errors in the response give an Error, as does an exception thrown
            // by the call.
            val result = webService.getApolloClient("crm", "tasks").mutate(
                ReportMessageMutation(
                    commentId,
                    ReportedContentOwnerEnum.COMMENT
                )
            ).await()
            if (!result.hasErrors()) {
                Resource.Success(Unit)
            } else {
                // Only the first top-level error message is returned, and it is null when the
                // error list itself is null.
                Resource.Error(result.errors?.get(0)?.message, null)
            }
        } catch (e: java.lang.Exception) {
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
            // Files become prepared attachments by id, as when a comment is created. The list is
            // always sent, even when empty.
            val preparedAttachments = Input.optional(attachments.mapNotNull { file ->
                InputPreparedAttachment.builder().id(file.id).build()
            })
            // Here commentId fills the first optional slot, the one that carries parentId on
            // creation. The mentions are already InputMention values, so they are passed through
            // without conversion.
            val result = webService.getApolloClient("crm", "tasks").mutate(
                UpdateCommentMutation(
                    Input.optional(commentId),
                    holderId,
                    text,
                    Input.optional(mentions),
                    CommentableEnum.DYNAMIC_CHECKLISTS_TASK,
                    preparedAttachments
                )
            ).await()
            // Errors are chosen as in addComment: payload errors from commentUpdate first, then
            // top-level errors only when the payload list is null, and otherwise an empty list.
            val resultErrors = result.data?.lorsavex()?.comments()?.commentUpdate()?.errors()
                ?: result.errors
                ?: emptyList()
            if (resultErrors.isEmpty()) {
                Resource.Success(Unit)
            } else {
                when (val error = resultErrors[0]) {
                    is UpdateCommentMutation.Error -> Resource.Error(error.message())
                    is com.apollographql.apollo.api.Error -> Resource.Error(error.message)
                    else -> Resource.Error("Could not update comment")
                }
            }
        } catch (e: java.lang.Exception) {
            Resource.Error(e.message)
        }
    }
}
