package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel

/**
 * Converts CountryModel to FilterOption for the paginable filter component.
 * Sets isSelected=true when option id matches selected country.
 */
internal class CountryModelToOption(private val viewModel: SupplierDetailsViewModel) : suspend (CountryModel) -> FilterOption {
    /**
     * The selected country is read when each item is mapped, so later selection changes need
     * CountryOptionSelection to reapply. A null name becomes empty text.
     */
    override suspend fun invoke(country: CountryModel): FilterOption {
        return FilterOption(
            id = country.id,
            name = country.name ?: "",
            isSelected = country.id == viewModel.countryFilterState.value?.id
        )
    }
}
