/*
 * Builds the paged hotel option stream for one search keyword, using the view model's hotel use
 * case.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

import kotlinx.coroutines.flow.Flow

internal class HotelsFlowProducer(
    private val model: MaintenanceRoomsDashboardViewModel,
    private val hotelKeyword: String,
) {
    /**
     * Each call builds a new HotelsPagingFlow around a fresh use-case result.
     */
    operator fun invoke(): Flow<PagingData<FilterOption>> =
        HotelsPagingFlow(model.getHotelsUseCase.execute(hotelKeyword), model)
}
