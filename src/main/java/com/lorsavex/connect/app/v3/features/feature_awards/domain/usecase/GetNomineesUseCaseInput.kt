/*
 * Input for GetNomineesUseCase; keyword is nullable and passed on unchanged.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase

data class GetNomineesUseCaseInput(
    val votingProcessID: String,
    val keyword: String?,
)
