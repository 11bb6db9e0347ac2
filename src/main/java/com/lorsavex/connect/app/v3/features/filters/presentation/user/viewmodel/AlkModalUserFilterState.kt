/*
 * Holds the modal user filter's option list and the option currently selected.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.user.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

data class AlkModalUserFilterState(
    var users: List<FilterOption>? = emptyList(),
    val selectedUser: FilterOption? = null
)
