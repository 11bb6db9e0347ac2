/*
 * Holds the user ID and visitor ID that CreateEvacueeUseCase forwards; either may be null.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase

data class CreateEvacueeUseCaseInput(
    val userID: String?,
    val visitorID: String?
)
