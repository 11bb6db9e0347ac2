/*
 * Writes the new text into the shared state, then passes the same text to updateQuery, in that
 * order.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.runtime.MutableState

private class SearchTextChange(val updateQuery: kotlin.Function1<String, Unit>, val textState: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        textState.value = newText
        updateQuery(newText)
    }
}
