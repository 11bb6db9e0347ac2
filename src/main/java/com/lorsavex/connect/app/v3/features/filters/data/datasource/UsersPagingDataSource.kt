/*
 * Supplies staff members page by page and converts each staff node to a User through toUser. The
 * endCursor of one page becomes the after argument of the next load, beginning with null, and
 * prevKey stays null so only appending is possible. Thrown exceptions are recorded in Crashlytics
 * and returned as LoadResult.Error.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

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

class UsersPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: String?,
) : PagingSource<String, User>() {
    /**
     * A null refresh key means that after invalidation the list reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, User>): String? = null

    companion object {
        const val PAGE_SIZE = 10
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, User> =
        try {
            val after = params.key

            // The first three arguments are filter, page size and cursor, with 10 items per
            // request; the last three are fixed values sent on every load.
            val query =
                GetStaffQuery(
                    Input.optional(filter),
                    Input.optional(PAGE_SIZE),
                    Input.optional(after),
                    Input.optional(null),
                    Input.optional(false),
                    true,
                )

            val response = apolloClient.query(query).toFlow().single()
            // If the staff nodes are absent, the load ends with an error but no Crashlytics
            // report, because no exception is thrown.
            val staffConnection =
                response.data?.myalkimii()?.system()?.staff()?.nodes() ?: return LoadResult.Error(
                    Exception("No data"),
                )

            val staff =
                staffConnection.map { node ->
                    node.toUser()
                }

            val pageInfo = response.data?.myalkimii()?.system()?.staff()?.pageInfo()
            val nextKey =
                if (pageInfo?.hasNextPage() == true) {
                    pageInfo.endCursor()
                } else {
                    null
                }

            LoadResult.Page(
                data = staff,
                prevKey = null,
                nextKey = nextKey,
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch AuthorsPagingDataSource: ${e.localizedMessage}"),
            )
            LoadResult.Error(e)
        }
}
