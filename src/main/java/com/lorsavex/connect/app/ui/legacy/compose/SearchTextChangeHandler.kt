/*
 * Handles each text edit by writing it to the held state first, then passing the same text to the
 * query callback.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.runtime.MutableState

private class SearchTextChangeHandler(
    private val updateQuery: (String?) -> Unit,
    private val textDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        textDelegate.value = text
        updateQuery(text)
    }
}
