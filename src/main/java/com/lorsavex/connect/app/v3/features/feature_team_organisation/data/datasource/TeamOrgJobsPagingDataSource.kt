/*
 * Loads the org chart's jobs page by page for the Paging library, filtered by the keyword in
 * TeamOrgJobsQueryParams. Each load sends the keyword, a fixed page size and the previous page's
 * cursor. It maps the returned nodes to TeamOrgJobModel and pages forward only.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.graphql.TeamOrgGetJobsQuery
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgJobModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow

import kotlinx.coroutines.flow.single

class TeamOrgJobsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: TeamOrgJobsQueryParams
) : PagingSource<String, TeamOrgJobModel>() {

    /**
     * Returning null makes a refresh load again with a null key, so no cursor is sent and the
     * first page comes back.
     */
    override fun getRefreshKey(state: PagingState<String, TeamOrgJobModel>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TeamOrgJobModel> {
        return try {
            val cursor = params.key
            
            // Arguments: keyword, page size, cursor
            val response = apolloClient.query(
                TeamOrgGetJobsQuery(
                    Input.optional(query.keyword),
                    Input.optional(PAGE_SIZE),
                    Input.optional(cursor)
                )
            ).toFlow().single()
            
            // Data missing anywhere along this chain gives an error result, but an empty nodes
            // list still gives an empty page.
            val jobs = response.data?.lorsavex()?.team()?.orgChart()?.jobs()?.nodes()?.map { job ->
                TeamOrgJobModel(
                    id = job.id(),
                    name = job.title()
                )
            } ?: return LoadResult.Error(Exception("No data"))
            
            // If there is no page info or no next page this is null and paging stops; otherwise
            // this page's end cursor becomes params.key of the next load.
            val nextCursor = response.data?.lorsavex()?.team()?.orgChart()?.jobs()?.pageInfo()?.let { pageInfo ->
                if (pageInfo.hasNextPage()) pageInfo.endCursor() else null
            }

            LoadResult.Page(
                data = jobs,
                prevKey = null,
                nextKey = nextCursor
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        /**
         * Page size sent with every request, including the first.
         */
        const val PAGE_SIZE = 10
    }
}
