/*
 * Loads the current user's voting processes for the Paging library, one GraphQL query per page of
 * at most PAGE_SIZE items, keyed by the server's cursor. Each node becomes a VotingProcessModel
 * carrying the user's first vote in it, if any. The end cursor is the next key while the server
 * reports more pages. Paging only goes forward, and every refresh restarts from the first page.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.graphql.VotingProcessesQuery
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.VoteModel
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.VotingProcessModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.flow.single
import java.util.Date

class VotingProgressPagingDataSource(
    private val apolloClient: ApolloClient,
) :
    PagingSource<String, VotingProcessModel>() {

    override fun getRefreshKey(state: PagingState<String, VotingProcessModel>): String? {
        return null
    }

    companion object {
        const val PAGE_SIZE = 10
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, VotingProcessModel> {
        try {
            // Null on the first load, so the query asks for the first page; later loads carry the
            // previous page's end cursor.
            val page = params.key
            val response = apolloClient.query(
                VotingProcessesQuery(
                    Input.optional(PAGE_SIZE),
                    Input.optional(page)
                )
            ).toFlow().single()
            // A null step in this chain, or a null node list, ends the load with a "No data"
            // error, while an empty node list still gives an empty page.
            response.data?.myalkimii()?.team()?.awards()?.myVotingProcesses()?.let { entities ->
                val entries = entities.nodes()?.map {
                    VotingProcessModel(
                        it.id(),
                        it.name(),
                        it.description(),
                        it.isActive(),
                        it.closingAt() as? Date,
                        it.openingAt() as? Date,
                        it.myVotes()?.firstOrNull()?.let { vote ->
                            VoteModel(
                                vote.id(),
                                vote.createdBy().id(),
                                vote.comment(),
                                vote.votedFor().id(),
                                vote.votedFor().fullName(),
                                vote.votedFor().avatar()?.thumb(),
                                vote.votedFor().profile()?.jobTitle(),
                            )
                        }
                    )
                } ?: return LoadResult.Error(Exception("No data"))
                // nextKey stays null unless hasNextPage is exactly true, so a missing pageInfo
                // also tells the pager the list has ended.
                return LoadResult.Page(
                    data = entries,
                    prevKey = null,
                    nextKey = if (entities.pageInfo()?.hasNextPage() == true) entities.pageInfo()
                        ?.endCursor() else null,
                )
            }

            return LoadResult.Error(Exception("No data"))
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
