/*
 * Loads room categories one page at a time for a paginated filter list. Each load runs a GraphQL
 * query with the optional text filter, a page size of 20 and the cursor key, and maps each node to
 * a FilterOption. While the server reports more pages, its end cursor becomes the next key, so
 * paging only moves forward.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.GetPropertyRoomCategoriesQuery
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

class CategoriesPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: String?
) : PagingSource<String, FilterOption>() {

    companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * Returning null makes a refresh start again from the first page (null cursor).
     */
    override fun getRefreshKey(state: PagingState<String, FilterOption>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FilterOption> {
        return try {
            // On the first load this is null, so the query is sent without a cursor.
            val cursor = params.key
            val query = GetPropertyRoomCategoriesQuery(
                Input.optional(filter),
                Input.optional(PAGE_SIZE),
                Input.optional(cursor)
            )
            
            // single() throws if the flow emits no response or more than one, and the catch turns
            // that into an error result.
            val response = apolloClient.query(query).toFlow().single()
            val categoriesData = response.data?.lorsavex()?.settings()?.propertyRoomCategories()
            
            if (categoriesData?.nodes() != null) {
                val categories = categoriesData.nodes()!!.map { node ->
                    FilterOption(
                        node.id(),
                        node.name() ?: ""
                    )
                }

                // Determine next key
                var nextKey: String? = null
                val nextPage = categoriesData.pageInfo()
                // A missing pageInfo, or hasNextPage false, leaves nextKey null, which ends
                // paging.
                if (nextPage != null && nextPage.hasNextPage()) {
                    nextKey = nextPage.endCursor()
                }

                LoadResult.Page(
                    data = categories,
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                // A missing data, lorsavex, settings or nodes level gives an error rather than an
                // empty page.
                LoadResult.Error(Exception("No data"))
            }
        } catch (e: Exception) {
            // Any exception from the query is returned as an error result rather than thrown to
            // the pager.
            LoadResult.Error(e)
        }
    }
}
