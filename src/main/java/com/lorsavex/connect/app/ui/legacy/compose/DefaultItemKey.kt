/*
 * Key function that ignores its argument and returns null for every item.
 */
package com.lorsavex.connect.app.ui.legacy.compose

@Suppress("UNUSED_PARAMETER")
object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
