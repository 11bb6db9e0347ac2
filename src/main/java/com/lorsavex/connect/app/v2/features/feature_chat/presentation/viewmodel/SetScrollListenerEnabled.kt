/*
 * Turns the chat state's scroll listener flag on or off.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun ChatViewModel.setScrollListenerEnabled(isEnabled: Boolean) {
    // Disabling happens at once, while enabling waits one second first.
    delay(if (!isEnabled) 0 else 1_000)
    _chatState.update { it.copy(scrollListenerEnabled = isEnabled) }
}
