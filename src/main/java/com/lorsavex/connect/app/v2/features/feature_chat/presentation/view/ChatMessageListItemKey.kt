/*
 * Builds a lazy-list item key from a row index by passing that index and the item at it to the
 * supplied key function.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

private class ChatMessageListItemKey(private val key: (Int, Any?) -> Any, private val items: List<Any?>) : Function1<Int, Any> {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
