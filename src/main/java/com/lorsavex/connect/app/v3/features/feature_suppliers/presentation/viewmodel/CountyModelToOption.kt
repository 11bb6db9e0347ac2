package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel

/**
 * Converts a county CountryModel to FilterOption for the paginable filter component.
 * Sets isSelected=true when option id matches selected county.
 */
internal class CountyModelToOption(private val viewModel: SupplierDetailsViewModel) : suspend (CountryModel) -> FilterOption {
    /**
     * Matches against countyFilterState, not the country state, though the item type is
     * CountryModel. Selection is read at map time. A null name becomes empty text.
     */
    override suspend fun invoke(county: CountryModel): FilterOption {
        return FilterOption(
            id = county.id,
            name = county.name ?: "",
            isSelected = county.id == viewModel.countyFilterState.value?.id
        )
    }
}
