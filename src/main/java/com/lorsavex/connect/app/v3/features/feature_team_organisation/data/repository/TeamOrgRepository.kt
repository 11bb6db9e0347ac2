/*
 * Declares the data contract for the team organisation lists. Each of the four methods returns a
 * Flow of PagingData for departments, jobs, people or sites, narrowed by a keyword, a hotel id or
 * a people filter. Two properties expose a default hotel id and name.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.data.repository

import androidx.paging.PagingData

import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgDepartmentModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgJobModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter.TeamOrgPeopleListFilter
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterSiteModel

import kotlinx.coroutines.flow.Flow

interface TeamOrgRepository {

    val defaultHotelId: String
    val defaultHotelName: String

    fun getDepartmentsPagingData(
        hotelId: String,
        keyword: String?
    ): Flow<PagingData<TeamOrgDepartmentModel>>

    fun getJobsPagingData(
        keyword: String?
    ): Flow<PagingData<TeamOrgJobModel>>

    /**
     * The filter may be null; the implementation then passes null query parameters to its paging
     * source.
     */
    fun getPeoplePagingData(
        filter: TeamOrgPeopleListFilter?
    ): Flow<PagingData<TeamOrgUserModel>>

    fun getSitesPagingData(
        keyword: String?
    ): Flow<PagingData<FilterSiteModel>>

}
