/*
 * Carries the login id and whether access is granted, for ApproveLoginUseCase.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase

data class ApproveLoginUseCaseInput(
    val loginId: String,
    val granted: Boolean,
)
