/*
 * Input for VoteNomineeUseCase; both ids are required and comment may be null.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase

data class VoteNomineeUseCaseInput(
    val votingProcessID: String,
    val nomineeId: String,
    val comment: String?,
)
