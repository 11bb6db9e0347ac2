/*
 * Builds Paging 3 streams for the team organisation lists, each wrapping one GraphQL-backed paging
 * source in a Pager with a page size of 10. Every method captures its arguments when called, so a
 * new keyword, hotel or filter needs a new call and a new Flow. Invalidating a running stream
 * rebuilds its source with the same arguments. The default hotel properties read shared
 * preferences on each access.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource.TeamOrgDepartmentQueryParams
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource.TeamOrgDepartmentsPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource.TeamOrgHotelQueryParams
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource.TeamOrgHotelsPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource.TeamOrgJobsPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource.TeamOrgJobsQueryParams
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource.TeamOrgUserPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.datasource.TeamOrgUserQueryParams
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgDepartmentModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgJobModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter.TeamOrgPeopleListFilter
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterSiteModel

import kotlinx.coroutines.flow.Flow

class TeamOrgRepositoryImpl(
    val graphqlApi: LorsavexGraphqlApi,
    private val preferencesRepository: SharedPreferencesRepository
) : TeamOrgRepository {

    /**
     * Paging calls pagingSourceFactory whenever it needs a fresh source, for example after a
     * refresh, and the factory asks graphqlApi for its Apollo client each time. With pageSize 10
     * and Paging's default settings, the first load asks for 30 items and each later load asks for
     * 10.
     */
    override fun getDepartmentsPagingData(hotelId: String, keyword: String?): Flow<PagingData<TeamOrgDepartmentModel>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                TeamOrgDepartmentsPagingDataSource(
                    query = TeamOrgDepartmentQueryParams(hotelId, keyword),
                    apolloClient = graphqlApi.getApolloClient()
                )
            }
        ).flow
    }

    override fun getJobsPagingData(keyword: String?): Flow<PagingData<TeamOrgJobModel>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                TeamOrgJobsPagingDataSource(
                    apolloClient = graphqlApi.getApolloClient(),
                    query = TeamOrgJobsQueryParams(keyword)
                )
            }
        ).flow
    }

    /**
     * A null filter reaches the source as null params. Otherwise the filter's hotel, department,
     * job and keyword values are copied positionally into TeamOrgUserQueryParams, so this order
     * must match that class's constructor.
     */
    override fun getPeoplePagingData(filter: TeamOrgPeopleListFilter?): Flow<PagingData<TeamOrgUserModel>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                TeamOrgUserPagingDataSource(
                    apolloClient = graphqlApi.getApolloClient(),
                    filter = filter?.let { filter ->
                        TeamOrgUserQueryParams(filter.hotelId, filter.departmentId, filter.jobId, filter.keyword)
                    }
                )
            }
        ).flow
    }

    /**
     * Sites come from the hotels paging source but are typed as FilterSiteModel from the filters
     * feature.
     */
    override fun getSitesPagingData(keyword: String?): Flow<PagingData<FilterSiteModel>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                TeamOrgHotelsPagingDataSource(
                    apolloClient = graphqlApi.getApolloClient(),
                    query = TeamOrgHotelQueryParams(keyword)
                )
            }
        ).flow
    }

    /**
     * This is a getter rather than a stored value, so each read goes back to preferences and picks
     * up a hotel saved after this repository was created.
     */
    override val defaultHotelId: String
        get() = preferencesRepository.getString("hotelId", "")

    override val defaultHotelName: String
        get() = preferencesRepository.getString("hotel_name", "")

}
