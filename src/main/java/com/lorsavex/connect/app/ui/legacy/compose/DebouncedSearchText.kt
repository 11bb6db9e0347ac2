package com.lorsavex.connect.app.ui.legacy.compose

import kotlinx.coroutines.delay

// Reports the new text only after a short pause so fast typing triggers fewer searches
internal suspend fun searchTextChangedAfterDelay(
    onSearchTextChanged: ((String?) -> Unit)?,
    newText: String
    ) {
    // Waits 500 ms; if the calling coroutine is cancelled meanwhile, the callback never runs.
    delay(500)
    onSearchTextChanged?.invoke(newText)
}
