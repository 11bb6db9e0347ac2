/*
 * Gives every lazy item a null content type. items[index] still throws for an out-of-range index.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

private class ItemContentTypeFunction(
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = null.also { items[index] }
}
