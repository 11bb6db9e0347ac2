/*
 * Suspending use case that submits a vote for a nominee through AwardsRepository and returns the
 * repository's Resource result.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_awards.data.repository.AwardsRepository
import javax.inject.Inject

class VoteNomineeUseCase @Inject constructor(
    val repository: AwardsRepository
) : BaseUseCase<VoteNomineeUseCaseInput, Resource<Unit>>() {
    /**
     * Passes the input to the repository as positional arguments in process, nominee, comment
     * order; swapping the two String ids would still compile but would send the wrong values.
     */
    override suspend fun executeUseCase(input: VoteNomineeUseCaseInput): Resource<Unit> {
        return repository.voteNominee(input.votingProcessID, input.nomineeId, input.comment)
    }
}
