/*
 * Loads the nominees of one voting process for the Paging library, one GraphQL query per page of
 * at most PAGE_SIZE entries, keyed by the server's cursor. Each load sends the process ID and
 * keyword from the query input plus the previous page's cursor, maps the returned nodes to
 * NomineeModel, and hands on the end cursor as the next key. Paging only runs forward.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.GetNomineesQuery
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.NomineeModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single

class NomineesPagingDataSource(
    private val apolloClient: ApolloClient,
    private val query: NomineesQueryInput,
) :
    PagingSource<String, NomineeModel>() {

    /**
     * Returning null makes every refresh start again from the first page instead of near the last
     * viewed item.
     */
    override fun getRefreshKey(state: PagingState<String, NomineeModel>): String? {
        return null
    }

    companion object {
        const val PAGE_SIZE = 10
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, NomineeModel> {
        try {
            val page = params.key
            val response = apolloClient.query(
                GetNomineesQuery(
                    query.votingProcessID,
                    Input.optional(query.keyword),
                    Input.optional(PAGE_SIZE),
                    Input.optional(page)
                )
            ).toFlow().single()
            // If any step of this chain is null, the let block is skipped and the load ends with
            // the "No data" error below.
            response.data?.myalkimii()?.team()?.awards()?.nominationsToVote()?.let { entities ->
                val entries = entities.nodes()?.map {
                    NomineeModel(
                        id = it.id(),
                        fullName = it.fullName(),
                        avatarThumb = it.avatar()?.thumb(),
                        jobTitle = it.profile()?.jobTitle()
                    )
                } ?: return LoadResult.Error(Exception("No data"))
                return LoadResult.Page(
                    data = entries,
                    prevKey = null,
                    nextKey = if (entities.pageInfo()?.hasNextPage() == true) entities.pageInfo()
                        ?.endCursor() else null,
                )
            }

            return LoadResult.Error(Exception("No data"))
        } catch (e: Exception) {
            // Network or parsing failures become an error result the pager can show and retry,
            // instead of an exception thrown to the caller.
            return LoadResult.Error(e)
        }
    }
}
