package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

class CalendarWeekContentType(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The item is read (and bounds-checked), but no content type is assigned.
        items[index]
        // Returning null gives every item the same content type.
        return null
    }

}
