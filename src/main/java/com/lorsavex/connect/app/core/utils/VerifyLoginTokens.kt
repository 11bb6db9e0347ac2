package com.lorsavex.connect.app.core.utils

import android.content.Context

/**
 * Held by the profile interactors for the signed-in session's tokens; they construct it with their
 * context and call nothing on it yet.
 */
class VerifyLoginTokens(private val context: Context)
