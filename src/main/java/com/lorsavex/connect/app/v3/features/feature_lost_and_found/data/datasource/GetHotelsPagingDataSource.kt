/*
 * Pages hotel records from a GraphQL backend for the Paging library, filtered by one fixed search
 * string and fetched ten at a time. Each load sends the cursor from params.key, maps the returned
 * nodes to Hotel values and returns the server's end cursor as the next key, so paging moves
 * forward only. Failures are logged to Crashlytics and become LoadResult.Error.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.graphql.GetHotelsQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.single

class GetHotelsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: String
) : PagingSource<String, Hotel>() {
    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Returning null makes an invalidated source reload from the first page, not from the user's
     * scroll position.
     */
    override fun getRefreshKey(state: PagingState<String, Hotel>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Hotel> {
        return try {
            val pageKey = params.key
            val response = apolloClient.query(
                GetHotelsQuery(
                    Input.optional(query),
                    Input.optional(PAGE_SIZE),
                    Input.optional(pageKey), Input.absent(),
                    Input.optional(null), Input.absent()
                )
            ).toFlow().single()
            val data = response.data
            // A missing link anywhere in the response chain gives an error result instead of an
            // empty page.
            val hotels = data?.myalkimii()?.system()?.hotels()?.nodes()?.map {
                Hotel(
                    id = it.id(),
                    name = it.name()
                )
            } ?: return LoadResult.Error(Exception("No data"))
            // A null next key, used whenever hasNextPage is not true, tells Paging that the list
            // has ended.
            val endCursor = if (data.myalkimii()?.system()?.hotels()?.pageInfo()?.hasNextPage() == true) {
                data.myalkimii()?.system()?.hotels()?.pageInfo()?.endCursor()
            } else {
                null
            }
            LoadResult.Page(
                data = hotels,
                prevKey = null,
                nextKey = endCursor
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch GetHotelsPagingDataSource(): ${e.localizedMessage}"))
            return LoadResult.Error(e)
        }
    }


}
