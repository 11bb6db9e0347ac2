/*
 * Wraps the team news GraphQL API in suspend calls that return Resource values, plus Paging 3
 * flows for author, tag, moment-type and poll-vote pickers. Nearly every suspend method runs the
 * same pipeline. It builds an Apollo query or mutation from Input wrappers and awaits it on a
 * client. GraphQL errors are logged to Crashlytics and turned into Resource.Error with the first
 * error's message, and the payload is then mapped to a domain model or turned into an error when
 * absent. Any thrown exception becomes Resource.Error with its localized message. getNews joins a
 * SocketClient poll channel for each poll it loads, and getPollLiveUpdates exposes the Poll
 * messages from that same SocketClient flow.
 */
package com.lorsavex.connect.app.v2.features.feature_news.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.convertToCustomComment
import com.lorsavex.connect.app.graphql.LorsavexAWSFileUploadMutation
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexNewsGetNewsQuery
import com.lorsavex.connect.app.graphql.CreateCommentMutation
import com.lorsavex.connect.app.graphql.CreateNewsMutation
import com.lorsavex.connect.app.graphql.DeleteCommentMutation
import com.lorsavex.connect.app.graphql.DeleteNewsMutation
import com.lorsavex.connect.app.graphql.GetCommentsQuery
import com.lorsavex.connect.app.graphql.GetNewsByIdQuery
import com.lorsavex.connect.app.graphql.ReportMessageMutation
import com.lorsavex.connect.app.graphql.UpdateCommentMutation
import com.lorsavex.connect.app.graphql.UpdateNewsMutation
import com.lorsavex.connect.app.graphql.VotePollMutation
import com.lorsavex.connect.app.graphql.WebGetReactionsQuery
import com.lorsavex.connect.app.graphql.WebReactMutation
import com.lorsavex.connect.app.graphql.type.CommentableEnum
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment
import com.lorsavex.connect.app.graphql.type.MomentType
import com.lorsavex.connect.app.graphql.type.ReactableEnum
import com.lorsavex.connect.app.graphql.type.ReportedContentOwnerEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.lorsavex.connect.app.network.websocket.SocketClient
import com.lorsavex.connect.app.v2.feature_news.data.datasource.PollVotesPagingDataSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_news.data.toComment
import com.lorsavex.connect.app.v2.features.feature_news.data.toNews
import com.lorsavex.connect.app.v2.features.feature_news.data.toReaction
import com.lorsavex.connect.app.v2.features.feature_news.data.datasource.AuthorsPagingDataSource
import com.lorsavex.connect.app.v2.features.feature_news.data.datasource.MomentsTypePagingDataSource
import com.lorsavex.connect.app.v2.features.feature_news.data.datasource.TagsPagingDataSource
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository
import com.lorsavex.connect.app.v2.features.feature_news_instagram.domain.model.NewsResponse
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData
import com.lorsavex.connect.app.v2.features.feature_attachments.data.mapper.toFile
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.models.comms.PollOption
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Holds no state besides the injected GraphQL API, so calls are independent of each other and of
 * call order. The API object hands out Apollo clients, either with no arguments or with two string
 * arguments. uploadImage and createNews bypass it and use the static LocalApolloClient instead.
 */
class NewsRepositoryImpl @Inject constructor(private val webService: LorsavexGraphqlApi) :
    NewsRepository {

    /**
     * Turns a locally picked file into a server-side File by sending its uploadKey through the
     * upload mutation. The returned File keeps the input file's id in idBeforeUpload, so a caller
     * can pair the server result with the local entry it came from. Preconditions and outcomes: a
     * null uploadKey returns Error("Invalid file") without any network call or logging. GraphQL
     * errors return their first message. A missing payload returns Error("Invalid file"). An
     * exception returns its localized message.
     */
    override suspend fun uploadImage(file: File): Resource<File> {

        try {
            val uploadKey = file.uploadKey
            if (uploadKey == null)
                return Resource.Error("Invalid file")

            val mutation = LorsavexAWSFileUploadMutation(
                uploadKey
            )

            // Uses the process-wide LocalApolloClient rather than the injected webService, so any
            // client configuration held by webService does not apply to this call.
            val call = LocalApolloClient.getApolloClient().mutate(mutation)
            val response = call.await()

            // Only the first GraphQL error is reported. If the error list is null or empty, the
            // Error carries a null message.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error uploadImage(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // The elvis branch calls let on the repository and returns from uploadImage inside it.
            // A null anywhere in the data, lorsavex, awsFileUpload chain therefore ends the call
            // with an Error instead of continuing.
            val data = response.data?.lorsavex()?.awsFileUpload()?.toFile()
                ?: let {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("Query Error uploadImage(): response.data.awsFileUpload == null"))

                    return Resource.Error("Invalid file")
                }

            // This mutates the File just produced by toFile, not the caller's input file.
            data.idBeforeUpload = file.id
            return Resource.Success(data)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch uploadImage(): ${e.localizedMessage}"))

            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Creates a news post and returns the server's copy mapped with toNews. Non-null lists go
     * through Input.optional, so empty lists are still sent as present values. A null moments or
     * schedule is omitted from the variables, because Input.optional(null) yields an absent input.
     * The last two constructor slots are always sent as absent.
     */
    override suspend fun createNews(
        title: String,
        text: String,
        hotels: List<String>,
        departments: List<String>,
        users: List<String>,
        files: List<File>,
        allowChatLink: Boolean,
        moments: String?,
        schedule: Date?,
        tags: List<String>
    ): Resource<News> {

        try {
            val inputHotels = Input.optional(hotels)

            val inputDepartments = Input.optional(departments)

            val inputUser = Input.optional(users)

            // Only each File's id goes into the attachment input; every other File field is
            // dropped. The builder never returns null, so mapNotNull keeps every element. For
            // example, three files give three attachments.
            val attachments = Input.optional(files.mapNotNull {
                InputPreparedAttachment.builder().id(it.id).build()
            })

            // Shadows the Boolean parameter with its Input wrapper, which is what the mutation
            // constructor takes.
            val allowChatLink = Input.optional(allowChatLink)

            // Arguments are positional, so their order has to match the generated
            // CreateNewsMutation constructor exactly. Swapping hotels and departments, for
            // example, would still compile.
            val mutation = CreateNewsMutation(
                title,
                text,
                inputHotels,
                inputDepartments,
                inputUser,
                attachments,
                allowChatLink,
                Input.optional(moments),
                Input.optional(schedule),
                tags,
                Input.optional(null),
                Input.optional(null)
            )

            // Like uploadImage, this goes through LocalApolloClient rather than webService.
            val call = LocalApolloClient.getApolloClient().mutate(mutation)
            val response = call.await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error createNews(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // The created post is read from myalkimii, news, newsCreate, news. A null at any step
            // logs the path and returns an Error.
            val data = response.data?.myalkimii()?.news()?.newsCreate()?.news()?.toNews()
                ?: let {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("Query Error createNews(): response.data.news == null"))

                    return Resource.Error("News could not be updated")
                }

            return Resource.Success(data)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch createNews(): ${e.localizedMessage}"))

            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Edits an existing post identified by id. It builds the same inputs as createNews, except
     * that there is no moments argument and no trailing absent slots. It runs on webService's
     * default client.
     */
    override suspend fun updateNews(
        id: String,
        title: String,
        text: String,
        hotels: List<String>,
        departments: List<String>,
        users: List<String>,
        files: List<File>,
        allowChatLink: Boolean,
        schedule: Date?,
        tags: List<String>
    ): Resource<News> {

        try {
            val inputHotels = Input.optional(hotels)

            val inputDepartments = Input.optional(departments)

            val inputUser = Input.optional(users)

            // Attachments are sent as ids only, built the same way as in createNews.
            val attachments = Input.optional(files.mapNotNull {
                InputPreparedAttachment.builder().id(it.id).build()
            })

            val allowChatLink = Input.optional(allowChatLink)

            val mutation = UpdateNewsMutation(
                id,
                title,
                text,
                inputHotels,
                inputDepartments,
                inputUser,
                attachments,
                allowChatLink,
                Input.optional(schedule),
                tags
            )

            // Unlike createNews, this uses the injected webService client with no arguments.
            val call = webService.getApolloClient().mutate(mutation)
            val response = call.await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error updateNews(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // The updated post is read from myalkimii, news, newsUpdate, news and mapped with
            // toNews.
            val data = response.data?.myalkimii()?.news()?.newsUpdate()?.news()?.toNews()
                ?: let {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("Query Error updateNews(): response.data.news == null"))

                    return Resource.Error("News could not be updated")
                }

            return Resource.Success(data)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch updateNews(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Deletes a post by id on the client obtained with the team and news arguments. Success means
     * the call finished without GraphQL errors; no payload field is read.
     */
    override suspend fun deleteNews(newsId: String): Resource<Unit> {

        try {

            // A non-null newsId is wrapped as a present input.
            val mutation = DeleteNewsMutation(Input.optional(newsId))

            val call = webService.getApolloClient("team", "news")
                .mutate(mutation)
            val response = call.await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error deleteNews(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            return if (response.hasErrors()) {
                Resource.Error(response.errors?.get(0)?.message, null)
            } else {
                Resource.Success(Unit)
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch deleteNews(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Fetches one post on the default client and maps myalkimii, news, news through toNews. A null
     * at any level returns Error("News could not be retrieved").
     */
    override suspend fun getNewsById(newsId: String): Resource<News> {

        try {
            val query = GetNewsByIdQuery(newsId)

            val call = webService.getApolloClient().query(query)
            val response = call.await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getNewsById(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            val data = response.data?.myalkimii()?.news()?.news()?.toNews()
                ?: let {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("Query Error getNewsById(): response.data.news == null"))

                    return Resource.Error("News could not be retrieved")
                }

            return Resource.Success(data)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getNewsById(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Loads one page of up to 50 comments on a team news post. The parent argument is absent and a
     * null cursor is omitted. Only the node list is returned; no end cursor or has-next flag comes
     * back, so this result alone cannot drive the next page.
     */
    override suspend fun getNewsComments(
        newsId: String,
        cursor: String?
    ): Resource<List<Comment>> {
        try {
            val query = GetCommentsQuery(
                CommentableEnum.TEAM_NEWS,
                newsId,
                Input.optional(null),
                Input.optional(50),
                Input.optional(cursor)
            )

            val call = webService.getApolloClient().query(query)
            val response = call.await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getNewsComments(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // Each node is mapped with toComment. A null nodes list logs and returns an Error,
            // while an empty list is a Success with no comments.
            val data = response.data?.lorsavex()?.comments()?.nodes()?.map { it.toComment() }
                ?: let {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("Query Error getNewsComments(): response.data.news == null"))

                    return Resource.Error("Comments can not be retrieved")
                }

            return Resource.Success(data)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getNewsComments(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Lists the reactions on a post by querying with the post id and the TEAM_NEWS reactable type.
     */
    override suspend fun getNewsReactions(newsId: String): Resource<List<ReactionData>> {
        try {
            val query = WebGetReactionsQuery(
                newsId,
                ReactableEnum.TEAM_NEWS
            )

            val call = webService.getApolloClient().query(query)
            val response = call.await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getNewsReactions(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // The !! turns a null node into a NullPointerException. The catch block below converts
            // that into a Resource.Error, so one null node fails the whole list.
            val data = response.data?.lorsavex()?.reactions()?.nodes()?.map { it!!.toReaction() }
                ?: let {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("Query Error getNewsReactions(): response.data.news == null"))

                    return Resource.Error("Reactions can not be retrieved")
                }

            return Resource.Success(data)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getNewsReactions(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Fetches one page of the news feed, filtered by scheduled state, tags, authors, moment type
     * and keyword. The page size is fixed at 5. The keyword and cursor are non-null, so they are
     * always sent as present values. A null momentType is omitted.
     */
    override suspend fun getNews(
        scheduled: Boolean,
        tags: List<String>,
        author: List<String>,
        momentType: MomentType?,
        keyword: String,
        cursor: String
    ): Resource<NewsResponse> {

        try {
            val query = LorsavexAppMyLorsavexNewsGetNewsQuery(
                Input.optional(scheduled),
                Input.optional(tags),
                Input.optional(author),
                Input.optional(momentType),
                Input.optional(keyword),
                Input.optional(5),
                Input.optional(cursor)
            )

            val call = webService.getApolloClient().query(query)
            val response = call.await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getNews(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // A null node raises a NullPointerException through !!, which the catch block turns
            // into an Error for the whole page.
            val news = response.data?.myalkimii()?.news()?.all()?.edges()?.map {
                it.node()!!.toNews()
            }

            // Paging fields default when missing. For example, if pageInfo is null, nextCursor
            // becomes "" and hasNextPage false, so the response reads (items, "", false).
            val pageInfo = response.data?.myalkimii()?.news()?.all()?.pageInfo()
            val nextCursor = pageInfo?.endCursor()
            val hasNextPage = pageInfo?.hasNextPage() ?: false

            //JOIN POLL CHANNEL
            news?.forEach {
                // Subscribing happens before the null-list check and the return. If edges is null,
                // nothing is subscribed and the call still ends in an Error. A poll with a null
                // token is passed as an empty string.
                if (it.poll != null)
                    SocketClient.subscriteToPoll(it.poll?.token ?: "")
            }

            // The same return-inside-let pattern as above: a null edge list logs and returns an
            // Error. An empty list is a Success with no items.
            val data = news ?: let {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getNews(): response.data.news == null"))

                return Resource.Error("News could not be updated")
            }

            return Resource.Success(
                NewsResponse(data, nextCursor ?: "", hasNextPage)
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getNews(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    override suspend fun getComments(
        source: CommentSource,
        holderId: String
    ): Resource<List<Comment>> {
        return Resource.Error("Not implemented in Repository")
    }


    /**
     * Loads up to 50 replies to commentId on a team news post, using commentId as the parent
     * argument. A fixed empty cursor means only the first page is requested.
     */
    override suspend fun getCommentReplies(
        source: CommentSource,
        holderId: String,
        commentId: String,
    ): Resource<List<Comment>> {
        try {
            val query = GetCommentsQuery(
                CommentableEnum.TEAM_NEWS,
                holderId,
                Input.optional(commentId),
                Input.optional(50),
                Input.optional("")
            )

            val call = webService.getApolloClient("team", "news").query(query)
            val response = call.await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error getCommentReplies(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.get(0)?.message, null)
            }

            val data = arrayListOf<GetCommentsQuery.Node>()
            // The !! throws when comments or nodes is null, and the catch block turns that into an
            // Error. The nodes are copied into an ArrayList because convertToCustomComment takes
            // the raw query nodes.
            response.data?.lorsavex()?.comments()?.nodes()!!.forEach {
                data.add(it)
            }

            return Resource.Success(convertToCustomComment(data).toMutableList())

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getCommentReplies(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Posts a comment or reply on a team news item. On success it writes the server id into the
     * passed Comment and returns that same object, so the caller's instance is updated in place.
     */
    override suspend fun addComment(
        source: CommentSource,
        holderId: String,
        comment: Comment,
    ): Resource<Comment> {
        try {
            val mentions = arrayListOf<InputMention>()
            // Each mention sends its own id plus the id of its targetedAt object. Order follows
            // comment.mentions.
            comment.mentions.forEach {
                val mention = InputMention.builder()
                    .id(it.id)
                    .targetedAt(it.targetedAt.id)
                    .build()

                mentions.add(mention)
            }

            val attachments = comment.attachments.mapNotNull {
                InputPreparedAttachment.builder().id(it.id).build()
            }

            // A null parentId is omitted, which is how a top-level comment differs from a reply in
            // this request.
            val mutation = CreateCommentMutation(
                Input.optional(comment.parentId),
                holderId,
                comment.text,
                Input.optional(mentions),
                CommentableEnum.TEAM_NEWS,
                Input.optional(attachments)
            )

            val call = webService.getApolloClient("team", "news").mutate(mutation)
            val response = call.await()

            // GraphQL errors are not checked separately here. Success depends only on whether the
            // created comment id is present in the response; any other outcome gives Error("Could
            // not add comment").
            val lorsavexUUID =
                response.data?.lorsavex()?.comments()?.commentCreate()?.comment()?.id()

            return if (lorsavexUUID != null) {
                comment.id = lorsavexUUID
                Resource.Success(comment)
            } else {
                Resource.Error("Could not add comment")
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch addComment(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Edits a comment's text, mentions and attachments. The mentions are already GraphQL
     * InputMention values and are passed through unchanged. The attachments are reduced to their
     * ids.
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
            // Each File becomes an attachment holding only its id.
            val myAttachments = attachments.mapNotNull {
                InputPreparedAttachment.builder().id(it.id).build()
            }

            val mutation = UpdateCommentMutation(
                Input.optional(commentId),
                holderId,
                text,
                Input.optional(mentions),
                CommentableEnum.TEAM_NEWS,
                Input.optional(myAttachments)
            )

            val call = webService.getApolloClient("team", "news").mutate(mutation)
            val response = call.await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error updateComment(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // Without GraphQL errors, success is judged by the payload's own errors list. When the
            // payload is missing, the list defaults to empty and the call reports Success.
            val data = response.data?.lorsavex()?.comments()?.commentUpdate()?.errors() ?: emptyList()

            return if (data.isEmpty()) {
                Resource.Success(Unit)
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error updateComment(): ${response.errors?.firstOrNull()?.message}"))
                // Only the first payload error is surfaced. A null entry falls back to a fixed
                // message.
                val error = data[0]
                if (error != null) Resource.Error(error.message()) else Resource.Error("Could not delete comment")
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch updateComment(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Deletes a comment on a team news post. GraphQL errors come first; otherwise success is
     * judged by the payload's own errors list.
     */
    override suspend fun deleteComment(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<Unit> {
        try {
            val mutation = DeleteCommentMutation(
                holderId,
                Input.optional(commentId),
                CommentableEnum.TEAM_NEWS
            )

            val call = webService.getApolloClient("team", "news").mutate(mutation)
            val response = call.await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error deleteComment(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // A missing payload defaults to an empty list and therefore counts as Success.
            val data =
                response.data?.lorsavex()?.comments()?.commentDelete()?.errors() ?: emptyList()

            return if (data.isEmpty()) {
                Resource.Success(Unit)
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error deleteComment(): ${response.errors?.firstOrNull()?.message}"))
                // Only the first payload error's message is returned. A null entry falls back to a
                // fixed message.
                val error = data[0]
                if (error != null) Resource.Error(error.message()) else Resource.Error("Could not delete comment")
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch deleteComment(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Reports a comment by sending its id with the COMMENT owner type. Only commentId reaches the
     * request.
     */
    override suspend fun reportComment(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<Unit> {
        try {
            val mutation = ReportMessageMutation(
                commentId,
                ReportedContentOwnerEnum.COMMENT
            )

            val call = webService.getApolloClient("team", "news").mutate(mutation)
            // GraphQL errors or a thrown exception give Error; any other completed call counts as
            // Success.
            val response = call.await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error reportComment(): ${response.errors?.firstOrNull()?.message}"))

                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            return Resource.Success(Unit)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch reportComment(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sets or clears a reaction on any reactable target, chosen by type. A null reaction is
     * omitted from the request variables. The call runs on the client obtained with the crm and
     * tasks arguments.
     */
    override suspend fun addReaction(
        source: CommentSource,
        id: String,
        type: ReactableEnum,
        reaction: UserReactionType?
    ): Resource<Unit> {
        try {
            val mutation = WebReactMutation(
                id,
                type,
                Input.optional(reaction)
            )

            val call = webService.getApolloClient(
                "crm",
                "tasks",
            ).mutate(mutation)
            val response = call.await()

            // Success carries no data; the response payload is not read.
            return if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error addReaction(): ${response.errors?.firstOrNull()?.message}"))

                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch addReaction(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sets or clears a reaction on a post, with the target type fixed to TEAM_NEWS. A null
     * reaction is omitted from the variables.
     */
    override suspend fun reactToNews(
        newsId: String,
        reaction: UserReactionType?
    ): Resource<String> {
        try {
            val mutation = WebReactMutation(
                newsId,
                ReactableEnum.TEAM_NEWS,
                Input.optional(reaction)
            )

            val call = webService.getApolloClient(
                "team",
                "news",
            ).mutate(mutation)
            val response = call.await()

            return if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error reactToNews(): ${response.errors?.firstOrNull()?.message}"))

                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // The Success value is always an empty string; the mutation payload is not
                // inspected.
                Resource.Success("")
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch reactToNews(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Records a vote for one option of the poll attached to messageId. A null option id is sent as
     * an empty string.
     */
    override suspend fun votePoll(messageId: String, option: PollOption): Resource<String?> {
        try {
            val mutation = VotePollMutation(
                messageId,
                option.id ?: "",
            )

            val call = webService.getApolloClient().mutate(mutation)
            val response = call.await()

            return if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("Query Error votePoll(): ${response.errors?.firstOrNull()?.message}"))

                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // Returns the created vote's id. That id can be null inside a Success when the
                // payload is missing.
                Resource.Success(response.data?.myalkimii()?.comms()?.pollVoteCreate()?.id())
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch votePoll(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Returns the shared SocketClient message flow narrowed to Poll messages; every other message
     * type is dropped. Updates relate to the poll channels joined elsewhere, such as in getNews.
     */
    override suspend fun getPollLiveUpdates(): Flow<Poll> {
        return SocketClient.actionCableMessageFlow
            .filterIsInstance<Poll>()
    }

    /**
     * Builds a new Pager on every call. The factory lambda runs again on each refresh or
     * invalidation, creating a fresh AuthorsPagingDataSource with the same keyword. With pageSize
     * 10 and the PagingConfig default initialLoadSize of three pages, the first load asks for 30
     * items and later loads ask for 10.
     */
    override fun getAuthors(
        keyword: String?
    ): Flow<PagingData<User>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = {
                AuthorsPagingDataSource(
                    webService.getApolloClient(
                        "crm",
                        "tasks",
                    ), keyword
                )
            }
        ).flow
    }

    /**
     * Same paging setup as getAuthors, but backed by TagsPagingDataSource. A new source is created
     * per invalidation, with 10 items per page and 30 on the first load by default.
     */
    override fun getTags(
        keyword: String?
    ): Flow<PagingData<Tag>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = {
                TagsPagingDataSource(
                    webService.getApolloClient(
                        "crm",
                        "tasks",
                    ), keyword
                )
            }
        ).flow
    }


    /**
     * Same paging setup as getAuthors, but backed by MomentsTypePagingDataSource. The keyword is
     * captured once per Pager, so a new keyword needs a new call.
     */
    override fun getMomentsType(
        keyword: String?
    ): Flow<PagingData<CommonStructure>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = {
                MomentsTypePagingDataSource(
                    webService.getApolloClient(
                        "crm",
                        "tasks",
                    ), keyword
                )
            }
        ).flow
    }

    /**
     * Same paging setup as getAuthors, but backed by PollVotesPagingDataSource, which receives
     * only a client and the keyword.
     */
    override fun getPollVotes(
        keyword: String?
    ): Flow<PagingData<PollVotes>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = {
                PollVotesPagingDataSource(
                    webService.getApolloClient(
                        "crm",
                        "tasks",
                    ), keyword
                )
            }
        ).flow
    }
}
