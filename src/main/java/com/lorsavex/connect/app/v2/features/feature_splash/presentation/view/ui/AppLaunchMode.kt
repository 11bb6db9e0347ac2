package com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui

import android.content.Intent

/**
 * Sealed class to represent the application launch mode.
 */
sealed class AppLaunchMode(var launchIntent: Intent?, val strContent: String? = null) {
    /**
     * Idle gets a new empty Intent rather than null, so launchIntent starts non-null.
     */
    class Idle : AppLaunchMode(Intent())

    /**
     * The user is entering the app from a magic link.
     */
    class MagicLinkDetected(launchIntent: Intent, token: String) :
        AppLaunchMode(launchIntent, token)

    /**
     * The user is changing the password.
     */
    class ChangePasswordRequested(token: String, intent: Intent) : AppLaunchMode(intent, token)

    /**
     * Carries no token or tag, so strContent stays null. Only the token and offline NFC modes set
     * it.
     */
    class NormalLaunch(launchIntent: Intent) : AppLaunchMode(launchIntent)

    /**
     * An NFC tag read was detected.
     */
    class NfcReadDetected(launchIntent: Intent) : AppLaunchMode(launchIntent)


    /**
     * An NFC tag read was detected in offline mode.
     * The param tagContent is the NFC tag read.
     */
    class NfcOfflineReadDetected(tagContent: String) : AppLaunchMode(Intent(), tagContent)
}
