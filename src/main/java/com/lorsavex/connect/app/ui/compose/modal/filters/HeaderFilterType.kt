/*
 * Describes filter headers: objects for kinds with a constant label, and classes for Site,
 * Location and FixedValues that take a caller-supplied title, selected flag and callback for the
 * chosen FilterOption list.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

/**
 * onFilterApplied defaults to a no-op, so the object kinds never report a choice; each class
 * passes its onSelected up as onFilterApplied.
 */
sealed class HeaderFilterType(
    val label: String,
    val hasSelectedValue: Boolean = false,
    val onFilterApplied: ((List<FilterOption>) -> Unit) = {}
) {
    object Keyword
        : HeaderFilterType(label = "Keyword")
    object Department
        : HeaderFilterType(label = "Department")
    object Job
        : HeaderFilterType(label = "Job")
    class Site(
        title: String,
        hasSelected: Boolean = false,
        val onSelected: (List<FilterOption>) -> Unit = {}
    ): HeaderFilterType(title, hasSelected, onSelected)
    class Location(
        val hotelId: String,
        title: String,
        hasSelected: Boolean = false,
        val onSelected: (List<FilterOption>) -> Unit = {}
    ): HeaderFilterType(title, hasSelected, onSelected)

    object Status
        : HeaderFilterType(label = "Status")
    // Date shows the label "Arrival Date".
    object Date
        : HeaderFilterType(label = "Arrival Date")
    // selectedValue is required, but hasSelected still defaults to false on its own.
    class FixedValues(
        val title: String,
        hasSelected: Boolean = false,
        val selectedValue: FilterOption,
        val values: List<FilterOption>,
        val onSelected: (List<FilterOption>) -> Unit = {}
    ): HeaderFilterType(title, hasSelected, onSelected)
}
