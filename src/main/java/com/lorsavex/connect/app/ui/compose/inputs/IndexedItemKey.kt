/*
 * Builds each index's key by passing the index and its list item to key.
 */
package com.lorsavex.connect.app.ui.compose.inputs

internal class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
