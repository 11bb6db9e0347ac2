/*
 * Loads the rooms of one hotel that match an optional keyword and turns them into filter options.
 * The query gets the hotel id as a one-element list and no cursor or page size, so params.key is
 * ignored. Each load returns everything as a single page, and paging stops there. Null data and
 * thrown exceptions both become error results, and neither is recorded to Crashlytics.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.GetPropertyRoomsQuery
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

class FilterLocationsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: FilterLocationsQueryParams,
) : PagingSource<String, FilterOption>() {
    /**
     * No refresh key is kept, so every refresh reloads the full list.
     */
    override fun getRefreshKey(state: PagingState<String, FilterOption>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FilterOption> {
        try {
            val apolloCall = apolloClient.query(
                GetPropertyRoomsQuery(
                    Input.optional(listOf(query.hotelId)),
                    Input.optional(query.keyword)
                )
            )

            val apolloResponse = apolloCall.toFlow().single()
            val propertyRooms = apolloResponse.data?.lorsavex()?.propertyRooms()

            return if (propertyRooms != null) {
                val users = propertyRooms.map { propertyRoom ->
                    FilterOption(
                        id = propertyRoom.id(),
                        name = propertyRoom.name()
                    )
                }
                // Both keys are null, so the paging library never requests another page.
                LoadResult.Page(users, null, null)
            } else {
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
