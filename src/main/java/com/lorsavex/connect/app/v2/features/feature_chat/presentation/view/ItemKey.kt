/*
 * Adapts a two-argument key function to an index-only lookup by also passing items[index].
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

/**
 * Item key for attachments grid
 */
class ItemKey(private val key: (Int, Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
