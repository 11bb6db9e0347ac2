/*
 * Turns a two-argument key function into an index-only lookup by passing it the index and the item
 * at that index, and throws for an index outside items.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

class CalendarItemKey(
    private val key: Function2<Int, Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
