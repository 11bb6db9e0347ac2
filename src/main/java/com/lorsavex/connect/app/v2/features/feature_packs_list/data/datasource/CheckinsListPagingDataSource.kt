/*
 * Feeds Paging 3 with the user's team check-ins, one cursor-keyed page per GraphQL query. Each
 * load turns the shared filter into query arguments, runs the query once, maps each node through
 * toCheckin, and returns either a page whose next key is the server's end cursor or an error
 * result.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.LorsavexGetMyCheckInsQuery
import com.lorsavex.connect.app.graphql.type.CheckInFeedbackEnum
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.toCheckin
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListFilter
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import java.util.Date
import kotlinx.coroutines.flow.single

class CheckinsListPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: PacksListFilter
) : PagingSource<String, CheckinItem>() {

    /**
     * Returning null makes every refresh restart from the first page, whose key is null.
     */
    override fun getRefreshKey(state: PagingState<String, CheckinItem>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CheckinItem> {
        try {
            val cursor = params.key

            // A null or unrecognized filter string parses to $UNKNOWN, which is turned into null,
            // so only a recognized status or feedback value reaches the query.
            val checkinStatus =
                CheckInStatus.safeValueOf(filter.status ?: "").takeIf { it != CheckInStatus.`$UNKNOWN` }
            val submittedFeedback =
                CheckInFeedbackEnum.safeValueOf(filter.submittedFeedback ?: "")
                    .takeIf { it != CheckInFeedbackEnum.`$UNKNOWN` }

            // Missing dates fall back to the current time at each load, so an empty filter queries
            // a range of roughly now to now; single() expects the flow to emit exactly one
            // response.
            val response = apolloClient.query(
                LorsavexGetMyCheckInsQuery(
                    filter.startDate ?: Date(),
                    filter.endDate ?: Date(),
                    Input.optional(checkinStatus),
                    Input.optional(submittedFeedback),
                    Input.optional(PAGE_SIZE),
                    Input.optional(cursor)
                )
            ).toFlow().single()

            // Any missing level in this chain yields null and ends in the "No data" error below.
            val connection = response.data?.myalkimii()?.team()?.checkIns()
            val nodes = connection?.nodes()
            if (connection != null && nodes != null) {
                // Items whose id is the empty string are dropped, so a page can hold fewer than
                // PAGE_SIZE items.
                val users = nodes.map { it.toCheckin() }.filter { it.id != "" }
                // Paging only moves forward: the end cursor becomes the next key while hasNextPage
                // is true, and null stops further loads.
                return LoadResult.Page(
                    data = users,
                    nextKey = if (connection.pageInfo().hasNextPage()) connection.pageInfo()
                        .endCursor() else null,
                    prevKey = null
                )
            } else {
                return LoadResult.Error(Exception("No data"))
            }
        } catch (e: Exception) {
            // Every exception, including a failed or empty query, is returned as an error result
            // instead of being thrown.
            return LoadResult.Error(e)
        }
    }

    companion object {
        /**
         * Sent as the page size of each query, regardless of the load size Paging asks for.
         */
        const val PAGE_SIZE = 10
    }
}
