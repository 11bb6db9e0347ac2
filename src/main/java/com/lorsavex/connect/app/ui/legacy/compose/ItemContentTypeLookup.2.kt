/*
 * Maps a list index to the content type of that item in items; an out-of-range index throws.
 */
package com.lorsavex.connect.app.ui.legacy.compose

internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : kotlin.jvm.functions.Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
