/*
 * Declares the login-request operations the OTP feature relies on: answering a request by its ID
 * with a grant flag, fetching one pending request, and streaming all requests as paged data.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.LoginRequestInfo
import kotlinx.coroutines.flow.Flow

interface OtpRepository {
    suspend fun approveLogin(
        loginID: String,
        granted: Boolean
    ): Resource<Boolean>
    suspend fun getLastLoginRequestInfo(): Resource<LoginRequestInfo>
    fun getLoginRequestInfo(): Flow<PagingData<LoginRequestInfo>>
}
