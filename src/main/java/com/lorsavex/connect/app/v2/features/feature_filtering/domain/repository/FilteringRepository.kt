/*
 * Declares the suspend data sources behind the filter pickers, each for one kind of filter item.
 * Each returns a Resource wrapping a PaginatedQueryResult page, so callers read nodes plus
 * PageInfo and request more by passing the previous endCursor as after. A keyword narrows the
 * results, and some calls take an extra scope argument.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Category
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Group
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.PaginatedQueryResult
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate

interface FilteringRepository {
    suspend fun getShiftNotesTemplates(
        after: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<ShiftNoteTemplate>>

    /**
     * department is required and non-null here, unlike the optional hotel scope of
     * departmentFilters.
     */
    suspend fun categoriesFilters(
        department: String,
        after: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<Category>>

    suspend fun tagFilters(
        after: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<Tag>>

    suspend fun hotelFilters(
        after: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<Hotel>>

    suspend fun departmentFilters(
        hotel: Hotel?,
        after: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<Department>>

    suspend fun userFilters(
        after: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<User>>

    /**
     * Returns the same User type as userFilters, so callers can't tell the two lists apart by type
     * alone.
     */
    suspend fun colleagueFilters(
        after: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<User>>
    suspend fun groupFilters(
        after: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<Group>>

    /**
     * Unlike the other methods it takes hotelId and no after cursor, so it has no argument for
     * asking for a later page.
     */
    suspend fun roomFilters(
        hotelId: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<Room>>

}
