package com.lorsavex.connect.app.ui.legacy.compose

import kotlinx.coroutines.delay

/**
 * Cancelling the caller during the delay drops this text; a null callback reports nothing.
 */
suspend fun searchDebounce(onSearchTextChanged: ((String) -> Unit)?, newText: String) {
  delay(500) // Debounce before reporting the new search text
  onSearchTextChanged?.invoke(newText)
}
