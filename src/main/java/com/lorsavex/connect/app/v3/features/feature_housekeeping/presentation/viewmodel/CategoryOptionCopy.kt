package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

/**
 * Used by CategoryPagingCollector, so every emitted category option starts unselected, whatever
 * the source said.
 */
internal object CategoryOptionCopy {
    // Copies id and name into a fresh, unselected option; all other fields keep their defaults
    operator fun invoke(model: FilterOption): FilterOption {
        return FilterOption(
            model.id,
            model.name ?: "",
            false
        )
    }
}
