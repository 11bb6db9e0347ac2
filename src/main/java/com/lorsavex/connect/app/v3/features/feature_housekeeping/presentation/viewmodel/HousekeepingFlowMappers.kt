package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import androidx.paging.PagingData
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel
import kotlinx.coroutines.flow.Flow

// The mapping steps the view model's flat mappers chain: category and reason options, and rooms
// merged with the rooms updated locally.

internal fun Flow<PagingData<FilterOption>>.categoriesMappedFlow(): Flow<PagingData<FilterOption>> =
    CategoryOptionsFlow(this)

internal fun Flow<PagingData<FilterOption>>.reasonsMappedFlow(): Flow<PagingData<FilterOption>> =
    ReasonOptionsFlow(this)

internal fun listItemsCombiner():
    suspend (PagingData<HousekeepingRoomModel>, List<HousekeepingRoomModel>) -> PagingData<HousekeepingRoomModel> =
    { pagingData, updatedItems -> RoomListItemsMapper(pagingData, updatedItems) }
