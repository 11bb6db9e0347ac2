/*
 * Loads hotels, mapped into filter site models, page by page for the Android Paging library
 * through Apollo GraphQL queries. It has the same cursor flow as the departments source without a
 * hotel id: each load sends the keyword, page size and previous end cursor, and it never pages
 * backwards.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.TeamOrgGetHotelsQuery
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterSiteModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

class TeamOrgHotelsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: TeamOrgHotelQueryParams
): PagingSource<String, FilterSiteModel>() {

    /**
     * With no refresh key, an invalidation reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, FilterSiteModel>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FilterSiteModel> {
        val response = try {
            // Holds the previous page's end cursor, or null when loading the first page.
            val nextPageNumber = params.key
            // A failed request, or a flow that does not emit exactly one response, ends the load
            // here as an Error.
            apolloClient.query(TeamOrgGetHotelsQuery(
                Input.optional(query.keyword),
                Input.optional(PAGE_SIZE),
                Input.optional(nextPageNumber)
            ))
                .toFlow()
                .single()
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
        return try {
            // Stays null if any level of the response path is missing, which turns into a "No
            // data" Error rather than an empty list.
            val mappedList = response.data?.lorsavex()?.team()?.orgChart()?.hotels()?.nodes()
                ?.map { node ->
                    FilterSiteModel(
                        id = node.id(),
                        name = node.name(),
                    )
                }
            if (mappedList != null) {
                val pageInfo = response.data?.lorsavex()?.team()?.orgChart()?.hotels()?.pageInfo()
                // The end cursor becomes the next key only when hasNextPage is true, otherwise
                // appending stops.
                LoadResult.Page(
                    data = mappedList,
                    prevKey = null,
                    nextKey = if (pageInfo?.hasNextPage() == true) pageInfo.endCursor() else null
                )
            } else {
                LoadResult.Error(Exception("No data"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
    companion object {
        /**
         * Page size sent with each hotels query.
         */
        const val PAGE_SIZE = 10
    }
}
