/*
 * Holds one login request as the repository builds it: token, optional string timestamps and
 * confirmation status.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.data.model

import com.lorsavex.connect.app.graphql.type.ConfirmationStatusEnum

data class LoginRequestInfo(
    val token: String,
    val createdAt: String?,
    val expiresAt: String?,
    val confirmationStatus: ConfirmationStatusEnum,
)
