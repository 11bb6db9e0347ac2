package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

/**
 * Content type provider for an indexed lazy list item: reads the item at the
 * index and always returns `null`.
 */
class ChatMessageItemContentType(
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read still throws for an out-of-range index, though its value is discarded.
        items[index]

        return null
    }
}
