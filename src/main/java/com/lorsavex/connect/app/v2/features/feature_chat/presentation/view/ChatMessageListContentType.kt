/*
 * Supplies a content type for each lazy-list row.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

private class ChatMessageListContentType(private val items: List<Any?>) : Function1<Int, Any?> {

    /**
     * Every row gets the same null type. The lookup still runs, so an index outside the list
     * throws.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
