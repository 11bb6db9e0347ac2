/*
 * Declares the awards data contract: paged streams of voting processes and of one process's
 * nominees, filtered by an optional keyword, plus a suspend call that casts one vote and returns a
 * Resource.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.NomineeModel
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.VotingProcessModel
import kotlinx.coroutines.flow.Flow

interface AwardsRepository {
    fun getVotingProcessesPaging(): Flow<PagingData<VotingProcessModel>>
    fun getNomineesPaging(votingProcessID: String, keyword: String?): Flow<PagingData<NomineeModel>>
    suspend fun voteNominee(votingProcessId: String, nomineeId: String, comment: String?): Resource<Unit>
}
