/*
 * Models one filter list entry. isSelected is the only mutable field, iconResourceId defaults to
 * -1 and the other extras default to null.
 */
package com.lorsavex.connect.app.ui.compose.filter.paginable.item.model

import java.util.Date

data class FilterOption(
    val id: String,
    val name: String,
    var isSelected: Boolean = false,
    val color: String? = null,
    val avatar: String? = null,
    val lastName: String? = null,
    val subTitle: String? = null,
    val dateRange: Pair<Date, Date>? = null,
    val date: Date? = null,
    val iconResourceId: Int = -1,
)
