/*
 * Carries a login request token with optional expiry and time; Java-serializable.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.data.model

import java.io.Serializable

data class InAppLoginRequestData(
    val token: String,
    val expires_at: String?,
    val time: String?,
) : Serializable
