/*
 * Loads supplier categories page by page for Paging 3 through a GraphQL query nested under
 * logbooks and suppliers, in the forward direction only. Each load passes the optional search
 * text, the cursor from the load key and PAGE_SIZE, and the first load has a null key. Category
 * nodes are mapped to BasicModel id and name pairs. The end cursor becomes the next key only when
 * hasNextPage is true, so a null key ends appending.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.model.BasicModel
import com.lorsavex.connect.app.graphql.GetSupplierCategoriesQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

/**
 * Data source that fetches categories paginated via GraphQL.
 *
 * If:
 * Request categories with pagination of [PAGE_SIZE].
 * else:
 * Return error.
 */
class SupplierCategoryPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: String?,
) : PagingSource<String, BasicModel>() {

    companion object {
        const val PAGE_SIZE = 10
    }

    override fun getRefreshKey(state: PagingState<String, BasicModel>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, BasicModel> {
        return try {
            val after = params.key
            val response = apolloClient
                .query(
                    GetSupplierCategoriesQuery(
                        Input.optional(query),
                        Input.optional(after),
                        Input.optional(PAGE_SIZE),
                    )
                )
                .toFlow()
                .single()

            // If any level of the nested path is null, the early return leaves the try with an
            // Error without reading page info.
            val nodes = response.data
                ?.lorsavex()
                ?.logbooks()
                ?.suppliers()
                ?.categories()
                ?.nodes()
                ?: return LoadResult.Error(Exception("No data"))

            val items = nodes.map { node ->
                BasicModel(
                    node.id(),
                    node.name()
                )
            }

            val nextKey = response.data
                ?.lorsavex()
                ?.logbooks()
                ?.suppliers()
                ?.categories()
                ?.pageInfo()
                ?.takeIf { it.hasNextPage() }
                ?.endCursor()

            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Any Exception thrown by the request or the mapping is returned as an Error result
            // instead of propagating out of load.
            LoadResult.Error(e)
        }
    }
}
