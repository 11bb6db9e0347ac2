/*
 * Loads housekeeping rooms page by page for Jetpack Paging by running one Apollo GraphQL query per
 * page with the optional filter values, the page size and a cursor. Each room node becomes a
 * HousekeepingRoomModel. Paging only moves forward: the response's end cursor becomes the key for
 * the next load, and prevKey is always null.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.GetHouseKeepingRoomsQuery
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.RoomStatus
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

class HousekeepingRoomPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: HousekeepingRoomsQueryParams?,
) : PagingSource<String, HousekeepingRoomModel>() {

    companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * Returning null means a refresh restarts from the first page rather than near the last
     * visible item.
     */
    override fun getRefreshKey(state: PagingState<String, HousekeepingRoomModel>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, HousekeepingRoomModel> {
        return try {
            // The key is null on the first load, so no cursor is sent; later loads carry the
            // previous page's endCursor.
            val cursor = params.key
            // single() waits for the flow to finish and throws if it emits no response or more
            // than one; that failure is caught below.
            val response = apolloClient
                .query(
                    GetHouseKeepingRoomsQuery(
                        Input.optional(filter?.area),
                        Input.optional(filter?.status),
                        Input.optional(filter?.category),
                        Input.optional(filter?.reason),
                        Input.optional(filter?.keyword),
                        Input.optional(PAGE_SIZE),
                        Input.optional(cursor),
                    )
                )
                .toFlow()
                .single()

            // A missing level anywhere on this path gives an error page rather than an empty page.
            val result = response.data?.lorsavex()?.logbooks()?.housekeeping()?.rooms()
                ?: return LoadResult.Error(Exception("No data"))

            // Fields this query does not fetch are filled with null or an empty list. RoomStatus
            // is built even when roomStatus is null, and then every field in it is null.
            val items = result.nodes()?.map { room ->
                HousekeepingRoomModel(
                    room.id(),
                    room.name(),
                    null,
                    null,
                    RoomStatus(
                        id = room.roomStatus()?.id(),
                        name = room.roomStatus()?.name(),
                        colour = room.roomStatus()?.colour(),
                        roomStatus = room.roomStatus()?.roomStatus()
                    ),
                    emptyList(),
                    room.frontOfficeStatus(),
                    room.houseKeepingStatus(),
                    null
                )
            } ?: return LoadResult.Error(Exception("No data"))

            // Paging stops when hasNextPage is false or missing, and also when it is true but
            // endCursor is null.
            val nextKey = if (result.pageInfo()?.hasNextPage() == true) result.pageInfo()?.endCursor() else null

            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Network and parsing failures become an error result, so Paging shows an error state.
            LoadResult.Error(e)
        }
    }
}
