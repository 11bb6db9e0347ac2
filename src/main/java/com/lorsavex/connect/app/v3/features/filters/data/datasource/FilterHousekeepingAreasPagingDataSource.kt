/*
 * Loads housekeeping area filter options one page at a time. Each load runs the GraphQL areas
 * query with the keyword, a page size of ten and the previous page's cursor, and maps every node
 * to an id-and-name model. Request and parsing failures come back as error results. A missing list
 * is also recorded in Crashlytics.
 */
package com.lorsavex.connect.app.v3.features.filters.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.GetHousekeepingAreasQuery
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterHousekeepingAreaModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.single

class FilterHousekeepingAreasPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: FilterHousekeepingAreasQueryParams,
) : PagingSource<String, FilterHousekeepingAreaModel>() {

    /**
     * Returning null makes a refresh restart from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, FilterHousekeepingAreaModel>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FilterHousekeepingAreaModel> {
        val response = try {
            // params.key is null on the first load, so that request carries no cursor.
            val data = apolloClient.query(
                GetHousekeepingAreasQuery(
                    Input.optional(query.keyword),
                    Input.optional(PAGE_SIZE),
                    Input.optional(params.key),
                )
            ).toFlow().single()
            data
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }

        try {
            val list = response.data?.lorsavex()?.logbooks()?.housekeeping()?.areas()?.nodes()
                ?.map {
                    FilterHousekeepingAreaModel(
                        it.id(),
                        it.name(),
                    )
                }
            // A null list raises no exception on its own, so it is logged with the response's
            // GraphQL errors before the error result is returned.
            if (list == null) {
                FirebaseCrashlytics.getInstance().apply {
                    recordException(RuntimeException("Error Catch FilterHousekeepingAreas(): ${response.errors}"))
                }
                return LoadResult.Error(Exception("No data found"))
            }
            val pageInfo = response.data?.lorsavex()?.logbooks()?.housekeeping()?.areas()?.pageInfo()
            // The end cursor is used as given, without checking hasNextPage, so paging stops only
            // when the server returns no cursor.
            val endCursor = pageInfo?.endCursor()
            return LoadResult.Page(
                data = list,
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
