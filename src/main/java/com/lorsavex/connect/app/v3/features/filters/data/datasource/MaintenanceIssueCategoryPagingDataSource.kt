/*
 * Loads maintenance issue categories page by page and turns each GraphQL node into a FilterOption
 * with its id and name. Paging passes a cursor key to load: null on the first load, then the
 * endCursor of the previous page, so paging only moves forward. A response without data gives an
 * empty final page. Any thrown exception is sent to Crashlytics and returned as LoadResult.Error.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.graphql.GetCategoriesQuery
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.single

class MaintenanceIssueCategoryPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: String?,
) : PagingSource<String, FilterOption>() {
    /**
     * Returning null makes every refresh start again from the first page instead of near the last
     * viewed position.
     */
    override fun getRefreshKey(state: PagingState<String, FilterOption>): String? = null

    companion object {
        const val PAGE_SIZE = 10
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FilterOption> =
        try {
            val after = params.key

            // Arguments go in the order filter, cursor, page size, and each request asks for 10
            // items whatever params.loadSize says.
            val query =
                GetCategoriesQuery(
                    Input.optional(filter),
                    Input.optional(after),
                    Input.optional(PAGE_SIZE),
                )

            val response = apolloClient.query(query).toFlow().single()
            val categoriesConnection = response.data?.lorsavex()?.logbooks()?.maintenance()?.inventoriesSearchable()?.nodes()

            val categories =
                categoriesConnection?.map { node ->
                    FilterOption(
                        id = node.id(),
                        name = node.name(),
                    )
                } ?: emptyList()

            val pageInfo = response.data?.lorsavex()?.logbooks()?.maintenance()?.inventoriesSearchable()?.pageInfo()
            // If hasNextPage is true and endCursor is "c9", the next load receives "c9" as after;
            // a missing pageInfo or a false flag ends the list.
            val nextKey =
                if (pageInfo?.hasNextPage() == true) {
                    pageInfo.endCursor()
                } else {
                    null
                }

            LoadResult.Page(
                data = categories,
                prevKey = null,
                nextKey = nextKey,
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch TagsPagingDataSource(): ${e.localizedMessage}"),
            )
            LoadResult.Error(e)
        }
}
