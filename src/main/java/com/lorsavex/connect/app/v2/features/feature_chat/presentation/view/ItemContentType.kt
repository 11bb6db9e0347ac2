package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

/**
 * Item content type for attachments grid; no content type is set
 */
class ItemContentType(private val items: List<Any?>) : (Int) -> Any? {
    /**
     * Always returns null, but still reads items[index], so an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
