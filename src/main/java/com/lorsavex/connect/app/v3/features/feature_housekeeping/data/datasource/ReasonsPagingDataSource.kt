/*
 * Pages maintenance reasons into FilterOption items for a filter list. Each load sends one Apollo
 * query with the optional keyword, a page size of 20 and the cursor from the previous page. Paging
 * only moves forward, and refresh restarts from the start.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.GetReasonsQuery
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

class ReasonsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: ReasonsQueryParams?,
) : PagingSource<String, FilterOption>() {

    companion object {
        const val PAGE_SIZE = 20
    }

    override fun getRefreshKey(state: PagingState<String, FilterOption>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FilterOption> {
        return try {
            val cursor = params.key
            val response = apolloClient
                .query(
                    GetReasonsQuery(
                        Input.optional(filter?.keyword),
                        Input.optional(PAGE_SIZE),
                        Input.optional(cursor),
                    )
                )
                .toFlow()
                .single()

            // Reasons are read from the maintenance logbook path. A null at any step returns an
            // error page.
            val result = response.data?.lorsavex()?.logbooks()?.maintenance()?.reasons()
                ?: return LoadResult.Error(Exception("No data"))

            // A null description becomes an empty name, so every node produces an option. A null
            // node list produces an error page rather than an empty page.
            val items = result.nodes()?.map { node ->
                FilterOption(
                    id = node.id(),
                    name = node.description()?:""
                )
            } ?: return LoadResult.Error(Exception("No data"))

            // When hasNextPage is true, endCursor becomes the next key; otherwise the key is null
            // and paging ends.
            val nextKey = if (result.pageInfo()?.hasNextPage() == true) result.pageInfo()?.endCursor() else null

            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
