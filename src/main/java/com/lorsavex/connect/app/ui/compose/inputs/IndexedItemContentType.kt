/*
 * Gives every index a null content type, after indexing the list so a bad index throws.
 */
package com.lorsavex.connect.app.ui.compose.inputs

internal class IndexedItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    @Suppress("UNUSED_VARIABLE")
    override fun invoke(index: Int): Any? {
        val unused = items[index]
        return null
    }
}
