/*
 * Re-marks which county filter option is selected on existing paging data, leaving ids and names
 * unchanged.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel

/**
 * Applies isSelected to FilterOption based on selected county.
 */
internal class CountyOptionSelection : suspend (PagingData<FilterOption>, CountryModel?) -> PagingData<FilterOption> {
    /**
     * A null county leaves every option with a non-null id unselected.
     */
    override suspend fun invoke(pagingData: PagingData<FilterOption>, county: CountryModel?): PagingData<FilterOption> =
        pagingData.map { it.copy(isSelected = it.id == (county?.id)) }
}
