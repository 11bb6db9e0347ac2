/*
 * Implements the login-request repository on the Apollo GraphQL client. The two suspend calls each
 * run one mutation or query and return a Resource. GraphQL errors surface only the first error's
 * message, and any thrown exception surfaces its message, both as Resource.Error. Paging hands
 * each page load to a LoginRequestsPagingDataSource.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.ApproveLoginRequestMutation
import com.lorsavex.connect.app.graphql.GetLoginRequestsQuery
import com.lorsavex.connect.app.graphql.type.ConfirmationStatusEnum
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_otp.data.datasource.LoginRequestsPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.LoginRequestInfo
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class OtpRepositoryImpl @Inject constructor(
    val lorsavexGraphqlApi: LorsavexGraphqlApi
) : OtpRepository {
    override suspend fun approveLogin(
        loginID: String,
        granted: Boolean,
    ): Resource<Boolean> = try {
        // Success(true) only when the returned status is APPROVED, so a denial or a missing status
        // both give Success(false).
        val response = lorsavexGraphqlApi.getApolloClient().mutate(
            ApproveLoginRequestMutation(loginID, granted)
        )
            .await()
        if (response.hasErrors()) {
            Resource.Error(response.errors?.firstOrNull()?.message)
        } else Resource.Success(ConfirmationStatusEnum.APPROVED == response.data?.myalkimii()?.user()?.approveLoginRequest()?.confirmationStatus())
    } catch (e: Exception) {
        Resource.Error(e.message)
    }

    override suspend fun getLastLoginRequestInfo(): Resource<LoginRequestInfo> = try {
        // Runs a single query, so a pending request is looked for only among the nodes this one
        // response returns.
        val response = lorsavexGraphqlApi.getApolloClient().query(GetLoginRequestsQuery(
            Input.optional(null),
            Input.optional(10),
        )).await()
        if (response.hasErrors()) {
            Resource.Error(response.errors?.firstOrNull()?.message)
        } else {
            val loginRequestNodes = response.data?.myalkimii()?.user()?.loginRequests()?.nodes()
            // Throws when no pending request exists; the catch below turns that into an error
            val lastInfoPendingLoginRequest = loginRequestNodes?.first {
                it.confirmationStatus() == ConfirmationStatusEnum.PENDING
            }
            // Null here only when the response has no data or node list, because a list without a
            // pending node already threw in first.
            lastInfoPendingLoginRequest?.let {
                Resource.Success(
                    LoginRequestInfo(
                        token = it.token(),
                        createdAt = it.createdAt().toString(),
                        expiresAt = it.expiresAt().toString(),
                        confirmationStatus = it.confirmationStatus(),
                    )
                )
            } ?: run {
                // Reached for a response missing data or nodes, not for a list with no pending
                // request.
                Resource.Error("No data")
            }
        }
    } catch (e: Exception) {
        Resource.Error(e.message)
    }

    /**
     * The factory lambda builds a new data source whenever the Pager needs one, each using the
     * current Apollo client, with pages of 10.
     */
    override fun getLoginRequestInfo(): Flow<PagingData<LoginRequestInfo>> = Pager(
        config = PagingConfig(pageSize = 10)
    ) {
        LoginRequestsPagingDataSource(
            apolloClient = lorsavexGraphqlApi.getApolloClient()
        )
    }.flow
}
