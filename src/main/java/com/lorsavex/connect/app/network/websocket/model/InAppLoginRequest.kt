package com.lorsavex.connect.app.network.websocket.model

/**
 * LoginRequest for inApp
 *
 * @property token login token
 * @property expiresAt expiry time of the token
 */
data class InAppLoginRequest(
    val token: String,
    val expiresAt: String
)
