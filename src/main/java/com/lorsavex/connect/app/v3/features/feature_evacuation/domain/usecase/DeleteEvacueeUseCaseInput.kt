/*
 * Holds the user ID and visitor ID that DeleteEvacueeUseCase forwards; either may be null.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase

data class DeleteEvacueeUseCaseInput(
    val userID: String?,
    val visitorID: String?
)
