/*
 * Implements the awards contract with a GraphQL client. Each paged stream wraps a Pager of
 * ten-item pages whose factory builds a fresh data source. For nominees, that source also gets the
 * process ID and keyword. Voting sends one mutation and maps GraphQL errors or exceptions to an
 * error Resource.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.CreateVoteMutation
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_awards.data.datasource.NomineesPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_awards.data.datasource.NomineesQueryInput
import com.lorsavex.connect.app.v3.features.feature_awards.data.datasource.VotingProgressPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.NomineeModel
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.VotingProcessModel
import com.apollographql.apollo.coroutines.await
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

class AwardsRepositoryImpl @Inject constructor(
    val graphqlApi: LorsavexGraphqlApi,
) : AwardsRepository {

    override fun getVotingProcessesPaging(): Flow<PagingData<VotingProcessModel>> {
        // The factory runs again whenever the Paging library needs a new source, such as after
        // invalidation, and each run fetches the client from graphqlApi.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                VotingProgressPagingDataSource(graphqlApi.getApolloClient())
            }
        ).flow
    }

    override fun getNomineesPaging(
        votingProcessID: String,
        keyword: String?,
    ): Flow<PagingData<NomineeModel>> {
        // The process ID and keyword are captured once, so changing the filter needs a new call
        // and a new Flow.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                NomineesPagingDataSource(
                    graphqlApi.getApolloClient(),
                    NomineesQueryInput(
                        votingProcessID,
                        keyword
                    )
                )
            }
        ).flow
    }

    override suspend fun voteNominee(
        votingProcessId: String,
        nomineeId: String,
        comment: String?
    ): Resource<Unit> {
        return try {
            val apollo = graphqlApi.getApolloClient()
            // A null comment is sent as an empty string.
            val call = apollo.mutate(CreateVoteMutation(votingProcessId, nomineeId, comment ?: ""))
            val response = call.await()
            if (response.hasErrors()) {
                // Only the first error's message is kept, and that message may be null.
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage)
        }
    }
}
