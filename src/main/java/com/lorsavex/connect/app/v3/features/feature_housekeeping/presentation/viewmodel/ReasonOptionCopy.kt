package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

/**
 * Used by ReasonPagingCollector, so every emitted reason option starts unselected, whatever the
 * source said.
 */
internal object ReasonOptionCopy {
    // Copies id and name into a fresh, unselected option; all other fields keep their defaults
    operator fun invoke(model: FilterOption): FilterOption {
        return FilterOption(
            model.id,
            model.name ?: "",
            false
        )
    }
}
