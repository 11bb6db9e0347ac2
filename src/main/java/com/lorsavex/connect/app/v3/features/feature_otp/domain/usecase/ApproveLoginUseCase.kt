/*
 * Approves or denies a pending login by passing the login id and granted flag from
 * ApproveLoginUseCaseInput straight to OtpRepository.approveLogin, and returns its
 * Resource<Boolean> as is.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_otp.data.repository.OtpRepository
import javax.inject.Inject

class ApproveLoginUseCase @Inject constructor(
    val otpRepository: OtpRepository
) : BaseUseCase<ApproveLoginUseCaseInput, Resource<Boolean>>() {

    override suspend fun executeUseCase(input: ApproveLoginUseCaseInput): Resource<Boolean> {
        // No checks or mapping happen here, so the repository's result reaches the caller
        // unchanged.
        return otpRepository.approveLogin(
            input.loginId,
            input.granted
        )
    }
}
