/*
 * Loads one hotel's departments page by page for the Android Paging library through cursor-based
 * GraphQL queries sent with Apollo. Each load sends the hotel id, the optional keyword, the page
 * size and the previous page's end cursor, then maps the returned nodes into department models.
 * Paging only moves forward, since no previous key is ever produced.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.TeamOrgGetDepartmentsQuery
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgDepartmentModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

class TeamOrgDepartmentsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: TeamOrgDepartmentQueryParams
): PagingSource<String, TeamOrgDepartmentModel>() {

    /**
     * Returning null makes a refresh start again from the first page instead of near the last
     * viewed item.
     */
    override fun getRefreshKey(state: PagingState<String, TeamOrgDepartmentModel>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TeamOrgDepartmentModel> {
        val response = try {
            // The key is the end cursor of the previous page, and null on the first load.
            val nextPageNumber = params.key
            // single() takes the one response the query flow emits and throws if there is not
            // exactly one, so that case and transport failures become an Error result.
            apolloClient.query(TeamOrgGetDepartmentsQuery(
                query.hotelId,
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
            // A null anywhere along this response path gives null here, which is reported as an
            // Error below, not as an empty page.
            val mappedList = response.data?.lorsavex()?.team()?.orgChart()?.departments()?.nodes()
                ?.map { node ->
                    TeamOrgDepartmentModel(
                        id = node.id(),
                        name = node.name(),
                    )
                }
            if (mappedList != null) {
                val pageInfo = response.data?.lorsavex()?.team()?.orgChart()?.departments()?.pageInfo()
                // nextKey is the end cursor only when the server reports hasNextPage, and null
                // stops further appends.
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
         * Number of items requested on every load.
         */
        const val PAGE_SIZE = 10
    }
}
