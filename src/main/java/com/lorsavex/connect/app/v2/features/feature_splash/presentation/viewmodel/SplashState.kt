/*
 * Immutable splash-screen state; its defaults describe loading, with no error, no update required
 * and nothing saved.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.presentation.viewmodel

data class SplashState(
    val isLoading: Boolean = true,
    val isReady: Boolean = false,
    val requiresUpdateVersion: Boolean = false,
    val error: Boolean = false,
    val isNfcOfflineReadSaved: Boolean = false,
    val errorMessage: String? = null
)
