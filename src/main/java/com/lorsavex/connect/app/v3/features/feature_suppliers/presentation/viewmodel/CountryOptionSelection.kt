/*
 * Re-marks selection on filter options that are already built, so a new country choice can be
 * applied without rebuilding ids or names.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel

/**
 * Applies isSelected to FilterOption based on selected CountryModel.
 */
internal class CountryOptionSelection : suspend (PagingData<FilterOption>, CountryModel?) -> PagingData<FilterOption> {
    /**
     * Sets isSelected only where the option id equals the country id. For example, if id 7 is
     * selected, option 7 is flagged and every other option is cleared.
     */
    override suspend fun invoke(pagingData: PagingData<FilterOption>, country: CountryModel?): PagingData<FilterOption> =
        pagingData.map { it.copy(isSelected = it.id == (country?.id)) }
}
