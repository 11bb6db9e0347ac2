/*
 * Declares the paged lookups used by the filters feature: hotels, maintenance issue categories,
 * tags, users, locations, housekeeping statuses and areas, and sites. Each method returns a cold
 * Flow of PagingData, and most are narrowed by an optional keyword. A caller collects the flow and
 * receives new page snapshots as the list is scrolled.
 */
package com.lorsavex.connect.app.v3.features.filters.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterHousekeepingAreaModel
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterHousekeepingStatusModel
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.InputHotels
import kotlinx.coroutines.flow.Flow

interface FiltersRepository {

    fun getHotels(input: InputHotels): Flow<PagingData<Hotel>>

    fun getMaintenanceIssueCategories(keyword: String?): Flow<PagingData<FilterOption>>

    fun getTags(keyword: String?): Flow<PagingData<Tag>>

    fun getUsers(keyword: String?): Flow<PagingData<User>>

    /**
     * Unlike the keyword-only lookups, locations also need a hotelId, so results are limited to
     * one hotel; the keyword may still be null.
     */
    fun getLocationsPagingData(
        hotelId: String,
        keyword: String?,
    ): Flow<PagingData<FilterOption>>

    fun getHousekeepingStatusesPagingData(keyword: String?): Flow<PagingData<FilterHousekeepingStatusModel>>

    fun getHousekeepingAreasPagingData(keyword: String?): Flow<PagingData<FilterHousekeepingAreaModel>>

    fun getSitesPagingData(keyword: String?): Flow<PagingData<FilterOption>>
}
