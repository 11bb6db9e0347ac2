/*
 * Loads counties page by page from a GraphQL search query for Paging 3, moving forward only. Each
 * load sends the country (an empty string when no params are given), the optional keyword,
 * PAGE_SIZE and the cursor held in the load key, then waits for one response. Result nodes become
 * CountryModel items, and the page's end cursor is the next key only while more pages exist. A
 * missing data path or any thrown exception is reported as LoadResult.Error instead of failing the
 * stream.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.GetCountiesSearchableQuery
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

/**
 * Data source that fetches counties paginated via GraphQL.
 *
 * If:
 * Request counties with pagination of [PAGE_SIZE].
 * else:
 * Return error.
 */
class CountyPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: CountyQueryParams?,
) : PagingSource<String, CountryModel>() {

    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Null makes every refresh start again from the first page rather than near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<String, CountryModel>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CountryModel> {
        return try {
            val after = params.key
            // single() throws unless the flow emits exactly one response, and the catch below
            // turns that into an Error.
            val response = apolloClient
                .query(
                    GetCountiesSearchableQuery(
                        query?.country ?: "",
                        Input.optional(query?.keyword),
                        Input.optional(PAGE_SIZE),
                        Input.optional(after)
                    )
                )
                .toFlow()
                .single()

            val nodes = response.data
                ?.lorsavex()
                ?.countiesSearchable()
                ?.nodes()
                ?: return LoadResult.Error(Exception("No data"))

            val items = nodes.map { node ->
                CountryModel(
                    node.id(),
                    node.name()
                )
            }

            val nextKey = response.data
                ?.lorsavex()
                ?.countiesSearchable()
                ?.pageInfo()
                ?.takeIf { it.hasNextPage() }
                ?.endCursor()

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
