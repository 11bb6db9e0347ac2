/*
 * Exposes the paged stream of login requests by returning the Flow of PagingData<LoginRequestInfo>
 * from OtpRepository.getLoginRequestInfo directly. The input is Unit because the repository call
 * takes no arguments.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.LoginRequestInfo
import com.lorsavex.connect.app.v3.features.feature_otp.data.repository.OtpRepository
import javax.inject.Inject
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

class GetLoginRequestsUseCase @Inject constructor(
    private val otpRepository: OtpRepository
) : BaseFlowUseCase<Unit, PagingData<LoginRequestInfo>>() {

    /**
     * The function is not suspend. It only hands back the Flow, and pages reach whoever collects
     * it.
     */
    override fun executeUseCase(input: Unit): Flow<PagingData<LoginRequestInfo>> {
        return otpRepository.getLoginRequestInfo()
    }
}
