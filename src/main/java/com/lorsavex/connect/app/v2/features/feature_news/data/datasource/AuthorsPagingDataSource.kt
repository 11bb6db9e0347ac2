/*
 * Pages staff members for an authors list from a GraphQL staff query, keyed by the server's
 * cursor. Each load sends the optional filter, a page size of 10 and the cursor supplied by the
 * paging library, then maps the returned nodes to User. The end cursor becomes the next key only
 * while the server reports another page. Paging runs forward only, and any failure is reported to
 * Crashlytics and returned as an error result.
 */
package com.lorsavex.connect.app.v2.features.feature_news.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.GetStaffQuery
import com.lorsavex.connect.app.v2.features.feature_news.data.toUser
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.single

class AuthorsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: String?
) : PagingSource<String, User>() {

    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Returning null makes a refresh start again with a null key, which loads the first page.
     */
    override fun getRefreshKey(state: PagingState<String, User>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, User> {
       return try {
            val cursor = params.key

            val response = apolloClient
                .query(
                    GetStaffQuery(
                        Input.optional(filter),
                        Input.optional(PAGE_SIZE),
                        Input.optional(cursor),
                        Input.optional(null),
                        Input.optional(false),
                        true
                    )
                )
                .toFlow()
                .single()

        // A missing staff node list yields an error result rather than an empty page.
        val authorses = response.data?.myalkimii()?.system()?.staff()?.nodes()?.map {
                    it.toUser()
                }
                ?: return LoadResult.Error(Exception("No data"))

                val hasNext = response.data?.myalkimii()?.system()?.staff()?.pageInfo()?.hasNextPage()

            LoadResult.Page(
                data = authorses,
                prevKey = null,
                nextKey = if(hasNext == true) {
                    response.data?.myalkimii()?.system()?.staff()?.pageInfo()?.endCursor()
                } else null
            )
        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch AuthorsPagingDataSource: ${e.localizedMessage}"))

            LoadResult.Error(e)
        }
    }
}
