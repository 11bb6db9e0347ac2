/*
 * Pages through hotels for the Paging library through a GraphQL query, using server cursors as
 * page keys. Each load passes the name filter, a page size of ten, the cursor from the previous
 * page and an optional product list. It maps the nodes to Hotel values and stops when the page
 * info reports no next page. Failures are recorded in Crashlytics and returned as error results.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.graphql.GetHotelsQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.single

class HotelsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: String?,
    private val withProduct: List<String>? = null,
    ) : PagingSource<String, Hotel>() {
    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * A null refresh key means that after invalidation, loading always starts again from the first
     * page.
     */
    override fun getRefreshKey(state: PagingState<String, Hotel>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Hotel> {
        try {
            val after = params.key
            val response =
                apolloClient
                    .query(
                        GetHotelsQuery(
                            Input.optional(filter),
                            Input.optional(PAGE_SIZE),
                            Input.optional(after),
                            Input.optional(null),
                            Input.optional(null),
                            Input.optional(withProduct),
                        ),
                    ).toFlow()
                    .single()

            val list =
                response.data?.myalkimii()?.system()?.hotels()?.nodes()?.map {
                    Hotel(it.id(), it.name())
                }
                    ?: return LoadResult.Error(Exception("No data"))

            val nextKey =
                response.data
                    ?.myalkimii()
                    ?.system()
                    ?.hotels()
                    ?.pageInfo()
                    ?.let {
                        // A false hasNextPage gives a null key, which ends paging, and a missing
                        // pageInfo skips this block and also gives null.
                        if (it.hasNextPage()) it.endCursor() else null
                    }

            return LoadResult.Page(list, null, nextKey)
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            val errorMessage = "Error Catch HotelsPagingDataSource: ${e.localizedMessage}"
            // The report is a new RuntimeException that carries only the message text, without the
            // caught exception attached as its cause.
            crashlytics.recordException(RuntimeException(errorMessage))

            return LoadResult.Error(e)
        }
    }
}
