/*
 * Turns a per-item content-type function into an index-based one: index i yields
 * contentType(items[i]).
 */
package com.lorsavex.connect.app.ui.legacy.compose

class ItemContentTypeLookupAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
