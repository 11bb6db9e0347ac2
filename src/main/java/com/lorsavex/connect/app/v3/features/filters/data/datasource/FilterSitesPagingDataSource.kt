/*
 * Loads pages of hotel filter options for the Paging library through a GraphQL query, using cursor
 * strings as page keys. Each load sends the keyword, a fixed page size and the previous page's end
 * cursor. It maps the returned nodes to id and name options. It reports a next cursor only when
 * the server says more pages exist.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.graphql.TeamOrgGetHotelsQuery
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow

import kotlinx.coroutines.flow.single

class FilterSitesPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: FilterSitesQueryParams,
) : PagingSource<String, FilterOption>() {
    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Returning null makes every refresh restart from the first page, with no cursor.
     */
    override fun getRefreshKey(state: PagingState<String, FilterOption>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FilterOption> {
        try {
            val after = params.key
            val response =
                apolloClient
                    .query(
                        TeamOrgGetHotelsQuery(
                            Input.optional(query.keyword),
                            Input.optional(PAGE_SIZE),
                            Input.optional(after),
                        ),
                    ).toFlow()
                    .single()

            // A missing link anywhere in the response chain becomes an error result rather than an
            // empty page.
            val list = response.data?.lorsavex()?.team()?.orgChart()?.hotels()?.nodes()?.map {
                FilterOption(it.id(), it.name())
            } ?: return LoadResult.Error(Exception("No data"))

            val nextKey =
                response.data
                    ?.lorsavex()
                    ?.team()
                    ?.orgChart()
                    ?.hotels()
                    ?.pageInfo()
                    ?.let {
                        if (it.hasNextPage()) it.endCursor() else null
                    }

            // Loading earlier pages is not supported, so the previous key is always null.
            return LoadResult.Page(list, null, nextKey)
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
