/*
 * Immutable UI state holding a login request's id, time and expiry.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.viewmodel

data class InAppLoginDataUIState(
    val id: String? = null,
    val time: String?,
    val expiredIn: String?
)
