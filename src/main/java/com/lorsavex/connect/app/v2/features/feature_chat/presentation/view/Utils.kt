package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.util.Log

/**
 * Logging for the chat screens.
 */
object Utils {
    private const val TAG = "Chat"

    fun logger(message: String) {
        Log.d(TAG, message)
    }
}
