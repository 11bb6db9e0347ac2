/*
 * Returns the key for the item at a given index by passing it to key; an out-of-range index
 * throws.
 */
package com.lorsavex.connect.app.ui.legacy.compose

internal class ItemKeyLookup2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : kotlin.jvm.functions.Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
