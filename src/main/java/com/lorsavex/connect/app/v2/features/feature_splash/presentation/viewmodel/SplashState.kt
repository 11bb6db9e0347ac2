package com.lorsavex.connect.app.v2.features.feature_splash.presentation.viewmodel

/**
 * The default instance is the initial load: loading, no error, no message.
 */
data class SplashState(
    val loading: Boolean = true,
    val requiresUpdateVersion: Boolean = false,
    val error: Boolean = false,
    val showSuccessMessage: Boolean = false,
    val messageError: String? = null
)
