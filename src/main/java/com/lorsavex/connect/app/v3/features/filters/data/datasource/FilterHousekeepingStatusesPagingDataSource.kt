/*
 * Loads housekeeping room statuses for a filter list, one page at a time, through a GraphQL query,
 * using a string cursor as the page key. Each load sends the keyword, a fixed page size and the
 * cursor from the previous page. It then waits for the single response and maps each node to a
 * model. If the data is missing, the error is recorded to Crashlytics and an error result is
 * returned. Thrown exceptions also become error results.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.GetHousekeepingStatusesQuery
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterHousekeepingStatusModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.single

class FilterHousekeepingStatusesPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: FilterHousekeepingStatusesQueryParams,
) : PagingSource<String, FilterHousekeepingStatusModel>() {
    /**
     * No refresh key is kept, so a refresh does not resume at the page that was on screen.
     */
    override fun getRefreshKey(state: PagingState<String, FilterHousekeepingStatusModel>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FilterHousekeepingStatusModel> {
        try {
            // params.key is null on the first load; after that it is the end cursor returned with
            // the previous page.
            val apolloCall = apolloClient.query(
                GetHousekeepingStatusesQuery(
                    Input.optional(query.keyword),
                    Input.optional(PAGE_SIZE),
                    Input.optional(params.key)
                )
            )

            // single() throws if the flow emits no response or more than one, and the catch below
            // turns that into an error result.
            val apolloResponse = apolloCall.toFlow().single()
            val roomStatuses = apolloResponse.data?.lorsavex()?.logbooks()?.housekeeping()?.roomStatuses()?.nodes()
            val pageInfo = apolloResponse.data?.lorsavex()?.logbooks()?.housekeeping()?.roomStatuses()?.pageInfo()

            // An empty node list still gives an empty page. Only a null somewhere along the chain
            // counts as an error.
            return if (roomStatuses != null) {
                val users = roomStatuses.map { roomStatus ->
                    FilterHousekeepingStatusModel(
                        id = roomStatus.id(),
                        name = roomStatus.name(),
                        colour = roomStatus.colour()
                    )
                }
                // The end cursor is the next key only while hasNextPage is true; a null key ends
                // paging.
                LoadResult.Page(users, null, if (pageInfo?.hasNextPage() == true) pageInfo.endCursor() else null)
            } else {
                // The GraphQL errors go only to the crash report; the caller sees a generic
                // message.
                val error = RuntimeException("Error Catch FilterHousekeepingStatuses(): ${apolloResponse.errors}")
                FirebaseCrashlytics.getInstance().recordException(error)
                LoadResult.Error(Exception("No data found"))
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
