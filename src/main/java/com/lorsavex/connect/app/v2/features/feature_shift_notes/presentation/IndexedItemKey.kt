/*
 * Turns a key function that takes an index and its item into a key lookup by index only, for list
 * APIs that expect one.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

class IndexedItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int) : Any {
        // An index outside the items list throws here before the key function runs.
        return key.invoke(index, items[index])
    }
}
