/*
 * Builds a lazy item key by passing the index and its entry in items to key.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

private class ItemKeyFunction(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
