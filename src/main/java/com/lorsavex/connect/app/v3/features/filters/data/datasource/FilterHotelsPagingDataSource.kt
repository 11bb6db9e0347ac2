/*
 * Loads hotel filter options one page at a time. Each load runs the GraphQL hotels query with the
 * keyword, a page size of ten and the cursor key, then maps every node to an id-and-name option.
 * The end cursor becomes the next key, and a null key ends paging.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.GetHotelsQuery
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

class FilterHotelsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: FilterHotelsQueryParams,
) : PagingSource<String, FilterOption>() {

    /**
     * Returning null makes a refresh start over from the first page, which sends no cursor.
     */
    override fun getRefreshKey(state: PagingState<String, FilterOption>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FilterOption> {

        val response = try {
            val after = params.key
            val data = GetHotelsQuery(
                Input.optional(query.keyword),
                Input.optional(PAGE_SIZE),
                Input.optional(after),
                Input.optional(null),
                Input.optional(null),
                Input.optional(null),
            )

            // single() throws unless exactly one response is emitted, and the catch turns that
            // into an error result.
            apolloClient.query(data).toFlow().single()
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }

        try {
            // A null anywhere on this path becomes an error result, while an empty node list still
            // gives an empty page.
            val result = response.data?.myalkimii()?.system()?.hotels()?.nodes()
                ?.map {
                    FilterOption(
                        it.id(),
                        it.name(),
                    )
                }
                ?: return LoadResult.Error(Exception("No data"))
            val pageInfo = response.data?.myalkimii()?.system()?.hotels()?.pageInfo()
            // The cursor is kept only when hasNextPage is true, so the last page ends paging even
            // if the server still sends a cursor.
            val endCursor =
                if (pageInfo?.hasNextPage() == true) pageInfo.endCursor()
                else null
            return LoadResult.Page(
                data = result,
                prevKey = null,
                nextKey = endCursor
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
