/*
 * Fetches the most recent login request by delegating to OtpRepository.getLastLoginRequestInfo and
 * returning its Resource<LoginRequestInfo> as is. It needs no input, so callers pass Unit.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.LoginRequestInfo
import com.lorsavex.connect.app.v3.features.feature_otp.data.repository.OtpRepository
import javax.inject.Inject
import kotlin.Unit

class GetLastLoginRequestInfoUseCase @Inject constructor(
    private val otpRepository: OtpRepository
) : BaseUseCase<Unit, Resource<LoginRequestInfo>>() {

    /**
     * Nothing is mapped here, so whatever state the repository's Resource carries reaches the
     * caller unchanged.
     */
    override suspend fun executeUseCase(input: Unit): Resource<LoginRequestInfo> {
        return otpRepository.getLastLoginRequestInfo()
    }
}
