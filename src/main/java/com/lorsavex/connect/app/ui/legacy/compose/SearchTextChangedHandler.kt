/*
 * Handles each new search text by first storing it in the shared MutableState and then passing it
 * to updateQuery.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.runtime.MutableState

internal class SearchTextChangedHandler(
    private val updateQuery: (String) -> Unit,
    private val textState: MutableState<String>,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        textState.value = it
        updateQuery(it)
    }
}
