package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

/**
 * Key provider for an indexed lazy list item: passes the index and the item
 * at that index to [key].
 */
class ChatMessageItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // items is read on every call; an index outside it throws.
        return key(index, items[index])
    }
}
