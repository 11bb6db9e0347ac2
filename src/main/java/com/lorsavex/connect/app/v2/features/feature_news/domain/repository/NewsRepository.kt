/*
 * Declares the contract the news feature uses to read and change news posts, their comments and
 * reactions, tags, moment types and polls. One-shot operations are suspend functions that wrap
 * their outcome in Resource. Keyword searches return Flow of PagingData for the paging library.
 * Comment operations are scoped by a CommentSource plus a holderId rather than by a news id alone.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.graphql.type.MomentType
import com.lorsavex.connect.app.graphql.type.ReactableEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_news_instagram.domain.model.NewsResponse
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.models.comms.PollOption
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface NewsRepository {
    // News
    suspend fun getNews(
        scheduled: Boolean,
        tags: List<String>,
        author: List<String>,
        momentType: MomentType?,
        keyword: String,
        cursor: String
    ): Resource<NewsResponse>

    suspend fun getNewsById(newsId: String): Resource<News>
    /**
     * schedule is nullable and moment defaults to null so callers can omit it; because moment
     * comes before schedule and tags, arguments after a skipped moment must be named.
     */
    suspend fun createNews(
        title: String,
        text: String,
        hotels: List<String>,
        departments: List<String>,
        users: List<String>,
        files: List<File>,
        allowChatLink: Boolean,
        moment: String? = null,
        schedule: Date?,
        tags: List<String>,
    ): Resource<News>

    /**
     * Unlike createNews, this takes no moment argument, so the moment type cannot be changed
     * through this call.
     */
    suspend fun updateNews(
        id: String,
        title: String,
        text: String,
        hotels: List<String>,
        departments: List<String>,
        users: List<String>,
        files: List<File>,
        allowChatLink: Boolean,
        schedule: Date?,
        tags: List<String>,
    ): Resource<News>

    /**
     * Returns Resource<Unit>, which carries success or failure but no data.
     */
    suspend fun deleteNews(newsId: String): Resource<Unit>
    /**
     * The returned File has the same type that createNews and updateNews accept in their files
     * lists.
     */
    suspend fun uploadImage(file: File): Resource<File>
    suspend fun reactToNews(newsId: String, reaction: UserReactionType?): Resource<String>
    suspend fun getNewsReactions(newsId: String): Resource<List<ReactionData>>
    /**
     * Reacts to a target named by source, id and ReactableEnum type; reaction is nullable here as
     * in reactToNews.
     */
    suspend fun addReaction(
        source: CommentSource,
        id: String,
        type: ReactableEnum,
        reaction: UserReactionType?
    ): Resource<Unit>
    /**
     * cursor is nullable here, unlike in getNews, so a first page can be requested without one.
     */
    suspend fun getNewsComments(newsId: String, cursor: String?): Resource<List<Comment>>
    suspend fun reportComment(source: CommentSource, holderId: String, commentId: String): Resource<Unit>
    suspend fun deleteComment(source: CommentSource, holderId: String, commentId: String): Resource<Unit>
    /**
     * keyword is nullable, and results come as paged data rather than wrapped in Resource.
     */
    fun getAuthors(keyword: String?): Flow<PagingData<User>>

    // Comments
    suspend fun getComments(source: CommentSource, holderId: String): Resource<List<Comment>>

    /**
     * Takes a whole Comment, while updateComment takes only text, mentions and attachments for the
     * comment named by commentId.
     */
    suspend fun addComment(
        source: CommentSource,
        holderId: String,
        comment: Comment
    ): Resource<Comment>
    suspend fun updateComment(
        source: CommentSource,
        holderId: String,
        commentId: String,
        text: String,
        mentions: List<InputMention>,
        attachments: List<File>
    ): Resource<Unit>
    suspend fun getCommentReplies(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<List<Comment>>

    // Tags
    fun getTags(keyword: String?): Flow<PagingData<Tag>>

    // MomentType
    fun getMomentsType(keyword: String?): Flow<PagingData<CommonStructure>>

    // Poll
    suspend fun getPollLiveUpdates(): Flow<Poll>
    /**
     * The result is a Resource of a nullable String, so a successful vote may carry no string.
     */
    suspend fun votePoll(messageId: String, option: PollOption): Resource<String?>
    fun getPollVotes(keyword: String?): Flow<PagingData<PollVotes>>
}
