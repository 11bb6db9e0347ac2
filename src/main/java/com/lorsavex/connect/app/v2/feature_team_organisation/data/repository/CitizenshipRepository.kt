/*
 * Declares the contract for citizenship data: a Flow of paging data, filtered by a keyword that
 * may be null.
 */
package com.lorsavex.connect.app.v2.feature_team_organisation.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.v2.features.feature_personal_details.domain.model.CitizenshipModel
import kotlinx.coroutines.flow.Flow

interface CitizenshipRepository {
    fun getCitizenshipPagingData(keyword: String?): Flow<PagingData<CitizenshipModel>>
}
