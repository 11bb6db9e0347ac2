/*
 * Routes every comment operation behind the CommentsRepository interface to one of six per-source
 * repositories, chosen by a when over CommentSource. All six delegates are built once, when this
 * object is constructed, from the single injected web service, so they share that client. Each
 * method passes its arguments on unchanged, including the source that picked the branch, and
 * returns whatever Resource the delegate produces. Any Exception thrown along the way becomes a
 * Resource.Error holding the exception's message. Beyond the delegates no state is kept, so
 * callers need no particular call order.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.data.repository

import android.util.Log
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.graphql.type.ReactableEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository
import com.lorsavex.connect.app.v2.features.feature_news.data.repository.NewsRepositoryImpl
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository.LostAndFoundRepositoryImpl
import javax.inject.Inject

/**
 * Delegates each comment operation to the repository that owns the given [CommentSource].
 */
class CommentsRepositoryImpl @Inject constructor(
    webService: LorsavexGraphqlApi,
) : CommentsRepository {
    /**
     * The delegates are created here with the constructor's service rather than injected, so each
     * instance of this class owns its own set of six.
     */
    private val shiftNotesRepository =
        ShiftNotesCommentsRepositoryImpl(webService)
    private val crmTasksRepository =
        CrmTasksCommentsRepositoryImpl(webService)
    private val maintenanceRepository =
        MaintenanceTasksCommentsRepositoryImpl(webService)
    private val checklistsRepository =
        ChecklistsCommentsRepositoryImpl(webService)
    /**
     * The news and lost-and-found delegates are the repositories of those features, imported from
     * their own packages and used here only through their comment methods.
     */
    private val newsRepository =
        NewsRepositoryImpl(webService)
    private val lostAndFoundRepository =
        LostAndFoundRepositoryImpl(webService)
    /**
     * The Resource<Comment> from the chosen delegate is returned as is. Only thrown exceptions are
     * mapped here, so an error the delegate reports as its own Resource.Error passes straight
     * through without touching the catch.
     */
    override suspend fun addComment(
        source: CommentSource,
        holderId: String,
        comment: Comment,
    ): Resource<Comment> {
        // The try wraps the whole when, so a throw from any branch reaches the same catch and the
        // caller always gets a Resource rather than an exception.
        return try {
            // This when is used as the returned value and has no else branch, so the compiler
            // requires every CommentSource entry to be listed. Adding an entry will not compile
            // until each method here gains a branch for it.
            when (source) {
                // Source is forwarded even though it already chose the delegate, so each delegate
                // receives the same value the caller passed.
                CommentSource.CRM_TASK ->
                    crmTasksRepository.addComment(
                        source = source,
                        holderId = holderId,
                        comment = comment,
                    )

                CommentSource.MAINTENANCE_ISSUES ->
                    maintenanceRepository.addComment(
                        source = source,
                        holderId = holderId,
                        comment = comment,
                    )

                CommentSource.SHIFT_NOTES ->
                    shiftNotesRepository.addComment(
                        source = source,
                        holderId = holderId,
                        comment = comment,
                    )

                CommentSource.CHECKLIST ->
                    checklistsRepository.addComment(
                        source = source,
                        holderId = holderId,
                        comment = comment,
                    )

                CommentSource.NEWS ->
                    newsRepository.addComment(
                        source = source,
                        holderId = holderId,
                        comment = comment,
                    )

                CommentSource.LOST_AND_FOUND ->
                    lostAndFoundRepository.addComment(
                        source = source,
                        holderId = holderId,
                        comment = comment,
                    )
            }
        } catch (e: Exception) {
            // The message is copied as is. An exception with message "timeout" becomes
            // Resource.Error("timeout"), while one with no message gives an error whose message is
            // null.
            Resource.Error(e.message)
        }
    }

    /**
     * The reaction is nullable and is forwarded unchanged, null included, so any meaning of a
     * missing reaction is left to the delegate.
     */
    override suspend fun addReaction(
        source: CommentSource,
        id: String,
        type: ReactableEnum,
        reaction: UserReactionType?,
    ): Resource<Unit> {
        return try {
            when (source) {
                // These calls pass arguments by position, so they depend on each delegate
                // declaring source, id, type and reaction in exactly this order.
                CommentSource.CRM_TASK ->
                    crmTasksRepository.addReaction(source, id, type, reaction)
                CommentSource.MAINTENANCE_ISSUES ->
                    maintenanceRepository.addReaction(source, id, type, reaction)
                CommentSource.SHIFT_NOTES ->
                    shiftNotesRepository.addReaction(source, id, type, reaction)
                CommentSource.CHECKLIST ->
                    checklistsRepository.addReaction(source, id, type, reaction)
                CommentSource.NEWS ->
                    newsRepository.addReaction(source, id, type, reaction)
                CommentSource.LOST_AND_FOUND ->
                    lostAndFoundRepository.addReaction(source, id, type, reaction)
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * Both identifiers are forwarded by name. Because holderId and commentId are both Strings,
     * naming them guards against silently swapping them if a delegate's parameter order differs.
     */
    override suspend fun deleteComment(
        source: CommentSource,
        holderId: String,
        commentId: String,
    ): Resource<Unit> {
        return try {
            when (source) {
                CommentSource.CRM_TASK ->
                    crmTasksRepository.deleteComment(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                    )

                CommentSource.MAINTENANCE_ISSUES ->
                    maintenanceRepository.deleteComment(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                    )

                CommentSource.SHIFT_NOTES ->
                    shiftNotesRepository.deleteComment(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                    )

                CommentSource.CHECKLIST ->
                    checklistsRepository.deleteComment(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                    )

                CommentSource.NEWS ->
                    newsRepository.deleteComment(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                    )

                CommentSource.LOST_AND_FOUND ->
                    lostAndFoundRepository.deleteComment(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                    )
            }
        } catch (e: Exception) {
            // Any failure of a delete is reported the same way, and the only information kept is
            // the exception's message.
            Resource.Error(e.message)
        }
    }

    /**
     * Replies are fetched per comment, using the same holderId and commentId pair as delete. The
     * list the delegate returns reaches the caller unchanged.
     */
    override suspend fun getCommentReplies(
        source: CommentSource,
        holderId: String,
        commentId: String,
    ): Resource<List<Comment>> {
        return try {
            when (source) {
                CommentSource.CRM_TASK ->
                    crmTasksRepository.getCommentReplies(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                    )

                CommentSource.MAINTENANCE_ISSUES ->
                    maintenanceRepository.getCommentReplies(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                    )

                CommentSource.SHIFT_NOTES ->
                    shiftNotesRepository.getCommentReplies(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                    )

                CommentSource.CHECKLIST ->
                    checklistsRepository.getCommentReplies(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                    )

                CommentSource.NEWS ->
                    newsRepository.getCommentReplies(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                    )

                // This branch is written on one line with the call, but it behaves exactly like
                // the others.
                CommentSource.LOST_AND_FOUND -> lostAndFoundRepository.getCommentReplies(
                    source = source,
                    holderId = holderId,
                    commentId = commentId,
                )
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * Of all seven methods, this is the only one that logs the exception before mapping it to an
     * error.
     */
    override suspend fun getComments(
        source: CommentSource,
        holderId: String,
    ): Resource<List<Comment>> {
        return try {
            when (source) {
                CommentSource.CRM_TASK ->
                    crmTasksRepository.getComments(
                        source = source,
                        holderId = holderId,
                    )

                CommentSource.MAINTENANCE_ISSUES ->
                    maintenanceRepository.getComments(
                        source = source,
                        holderId = holderId,
                    )

                CommentSource.SHIFT_NOTES ->
                    shiftNotesRepository.getComments(
                        source = source,
                        holderId = holderId,
                    )

                CommentSource.CHECKLIST ->
                    checklistsRepository.getComments(
                        source = source,
                        holderId = holderId,
                    )

                CommentSource.NEWS ->
                    newsRepository.getComments(
                        source = source,
                        holderId = holderId,
                    )

                CommentSource.LOST_AND_FOUND -> lostAndFoundRepository.getComments(
                    source = source,
                    holderId = holderId,
                )
            }
        } catch (e: Exception) {
            // The tag is the literal "Error", and toString includes the exception's class name,
            // which is more than the message that the returned Resource carries.
            Log.e("Error", e.toString())
            Resource.Error(e.message)
        }
    }

    /**
     * Arguments go by position here. Since holderId and commentId are both Strings, a delegate
     * declaring them in the other order would receive them swapped with no compile error.
     */
    override suspend fun reportComment(
        source: CommentSource,
        holderId: String,
        commentId: String,
    ): Resource<Unit> {
        return try {
            when (source) {
                CommentSource.CRM_TASK ->
                    crmTasksRepository.reportComment(source, holderId, commentId)

                CommentSource.MAINTENANCE_ISSUES ->
                    maintenanceRepository.reportComment(source, holderId, commentId)

                CommentSource.SHIFT_NOTES ->
                    shiftNotesRepository.reportComment(source, holderId, commentId)

                CommentSource.CHECKLIST ->
                    checklistsRepository.reportComment(source, holderId, commentId)

                CommentSource.NEWS ->
                    newsRepository.reportComment(source, holderId, commentId)

                CommentSource.LOST_AND_FOUND ->
                    lostAndFoundRepository.reportComment(source, holderId, commentId)
            }
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * This is an expression body, so the try itself is the result: either the delegate's
     * Resource<Unit> or the Resource.Error from the catch. Mentions and attachments are passed as
     * given, so empty lists reach the delegate unchanged.
     */
    override suspend fun updateComment(
        source: CommentSource,
        holderId: String,
        commentId: String,
        text: String,
        mentions: List<InputMention>,
        attachments: List<File>,
    ): Resource<Unit> =
        try {
            // The first three branches pass the six arguments by position, and the last three pass
            // them by name. The positional ones rely on the delegates declaring holderId,
            // commentId and text, all Strings, in this exact order.
            when (source) {
                CommentSource.CRM_TASK ->
                    crmTasksRepository.updateComment(
                        source,
                        holderId,
                        commentId,
                        text,
                        mentions,
                        attachments,
                    )

                CommentSource.MAINTENANCE_ISSUES ->
                    maintenanceRepository.updateComment(
                        source,
                        holderId,
                        commentId,
                        text,
                        mentions,
                        attachments,
                    )

                CommentSource.SHIFT_NOTES ->
                    shiftNotesRepository.updateComment(
                        source,
                        holderId,
                        commentId,
                        text,
                        mentions,
                        attachments,
                    )

                // Named arguments in this and the following branches bind each value to its
                // parameter whatever order the delegate declares them in.
                CommentSource.CHECKLIST ->
                    checklistsRepository.updateComment(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                        text = text,
                        mentions = mentions,
                        attachments = attachments,
                    )

                CommentSource.NEWS ->
                    newsRepository.updateComment(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                        text = text,
                        mentions = mentions,
                        attachments = attachments,
                    )

                CommentSource.LOST_AND_FOUND ->
                    lostAndFoundRepository.updateComment(
                        source = source,
                        holderId = holderId,
                        commentId = commentId,
                        text = text,
                        mentions = mentions,
                        attachments = attachments,
                    )
            }
        } catch (e: Exception) {
            // As in the other methods, an update that throws is reported only through the
            // exception's message, which may be null.
            Resource.Error(e.message)
        }
}
