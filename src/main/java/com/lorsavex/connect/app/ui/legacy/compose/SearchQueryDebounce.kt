package com.lorsavex.connect.app.ui.legacy.compose

import kotlinx.coroutines.delay

// Forwards the new text after a 500 ms delay
private suspend fun debouncedSearchUpdate(
    onSearchTextChanged: ((String?) -> Unit)?,
    newText: String
) {
    // If the calling coroutine is cancelled during this wait, the text is never forwarded.
    delay(500)
    onSearchTextChanged?.invoke(newText)
}
