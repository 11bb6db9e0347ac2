/*
 * Loads org chart people page by page for the Paging library, filtered by hotel, department, job
 * and keyword. Each load sends those filter values with the previous page's cursor and a fixed
 * page size. It maps every node to a TeamOrgUserModel with display fields and avatar URLs, and
 * returns the end cursor as the next key only while more pages exist.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lorsavex.connect.app.graphql.TeamOrgPeopleGetQuery
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow

import kotlinx.coroutines.flow.single

class TeamOrgUserPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: TeamOrgUserQueryParams?
) : PagingSource<String, TeamOrgUserModel>() {

    /**
     * A refresh always starts over from the first page, because a null key sends no cursor.
     */
    override fun getRefreshKey(state: PagingState<String, TeamOrgUserModel>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TeamOrgUserModel> {
        return try {
            val cursor = params.key

            // Arguments: hotel, department, job, keyword, cursor, page size
            val response = apolloClient.query(
                TeamOrgPeopleGetQuery(
                    Input.optional(filter?.hotelId),
                    Input.optional(filter?.departmentId),
                    Input.optional(filter?.jobId),
                    Input.optional(filter?.keyword),
                    Input.optional(cursor),
                    Input.optional(PAGE_SIZE)
                )
            ).toFlow().single()

            // An absent nodes list anywhere in this chain returns an error result; a request
            // failure, or a flow that does not emit exactly one response, is turned into an error
            // by the catch instead.
            val users = response.data?.lorsavex()?.team()?.orgChart()?.people()?.nodes()?.map { person ->
                TeamOrgUserModel(
                    id = person.id(),
                    fullName = person.fullName(),
                    hotelName = person.hotelName(),
                    jobTitle = person.jobTitle(),
                    departmentName = person.departmentName(),
                    startDate = person.startDate()?.toString(),
                    lengthOfService = person.lengthOfService(),
                    avatar = person.avatar()?.thumb(),
                    avatarFull = person.avatar()?.full()
                )
            } ?: return LoadResult.Error(Exception("No data"))

            // This is null, and no further page is requested, when page info is missing or
            // hasNextPage is false.
            val nextCursor = response.data?.lorsavex()?.team()?.orgChart()?.people()?.pageInfo()?.let { pageInfo ->
                if (pageInfo.hasNextPage()) pageInfo.endCursor() else null
            }

            // prevKey is always null, so loading only moves forward.
            LoadResult.Page(
                data = users,
                prevKey = null,
                nextKey = nextCursor
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
