/*
 * Loads poll votes page by page from a GraphQL query through Apollo for Paging 3. Each load sends
 * the filter, the current cursor and a fixed page size. The returned nodes become PollVotes sorted
 * by option id, and the server's end cursor becomes the next key. Failures are logged to
 * Crashlytics and returned as load errors.
 */
package com.lorsavex.connect.app.v2.feature_news.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.graphql.GetPollVotesQuery
import com.lorsavex.connect.app.v2.features.feature_news.data.toUser
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.single

class PollVotesPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: String?
) : PagingSource<String, PollVotes>() {

    /**
     * Returning null makes every refresh start again from the first page, not near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<String, PollVotes>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PollVotes> {
        return try {
            // This is null on the first load and afterwards holds the endCursor returned by the
            // previous page.
            val cursor = params.key

            val response = apolloClient.query(
                GetPollVotesQuery(
                    filter ?: "",
                    Input.optional(cursor),
                    Input.optional(PAGE_SIZE),
                )
            ).toFlow().single()

            val pollVotes = response
                .data
                ?.lorsavex()
                ?.pollsAndSurveys()
                ?.polls()
                ?.pollVotes()
                ?.nodes()
                ?.sortedBy { it.optionId() }
                ?.map { pollVote ->
                    PollVotes(
                        id = pollVote.id(),
                        optionId = pollVote.optionId(),
                        voter = pollVote.voter().toUser()
                    )
                } ?: emptyList()


            // Paging runs forward only, and nextKey stays null once hasNextPage is false, which
            // ends loading.
            LoadResult.Page(
                data = pollVotes,
                prevKey = null,
                nextKey = response.data
                    ?.lorsavex()
                    ?.pollsAndSurveys()
                    ?.polls()
                    ?.pollVotes()
                    ?.pageInfo()
                    ?.takeIf { it.hasNextPage() }
                    ?.endCursor()
            )

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch PollVotesPagingDataSource(): ${e.localizedMessage}")
            )

            LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
