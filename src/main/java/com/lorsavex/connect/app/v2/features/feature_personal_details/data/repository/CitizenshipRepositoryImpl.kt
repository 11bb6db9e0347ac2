/*
 * Exposes citizenship search results as a paged flow for the given keyword. Each call builds a
 * pager whose factory creates a paging source over the GraphQL client, with a page size matching
 * the size the source requests.
 */
package com.lorsavex.connect.app.v2.features.feature_personal_details.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.feature_team_organisation.data.repository.CitizenshipRepository
import com.lorsavex.connect.app.v2.features.feature_personal_details.data.datasource.CitizenshipPagingDataSource
import com.lorsavex.connect.app.v2.features.feature_personal_details.domain.model.CitizenshipModel

import kotlinx.coroutines.flow.Flow

class CitizenshipRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi
): CitizenshipRepository {
    override fun getCitizenshipPagingData(keyword: String?): Flow<PagingData<CitizenshipModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = CitizenshipPagingDataSource.PAGE_SIZE,
            ),
            pagingSourceFactory = {
                CitizenshipPagingDataSource(
                    graphqlApi.getApolloClient(),
                    query = keyword ?:""
                )
            }
        ).flow
    }
}
