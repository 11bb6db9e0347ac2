/*
 * Declares the concierge package data contract: a lookup by identifier, a filtered paged stream,
 * and create and update calls, where each suspend call returns its outcome wrapped in Resource.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v3.features.feature_concierge.data.datasource.ConciergePackagesQueryParams
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.ConciergePackageModel
import kotlinx.coroutines.flow.Flow

interface ConciergeRepository {

    suspend fun getConciergePackageDetails(
        packageIdentifier: String
    ): Resource<ConciergePackageModel>

    /**
     * Not suspend: the Flow itself loads pages as it is collected.
     */
    fun getPackagesPagingData(
        filter: ConciergePackagesQueryParams
    ): Flow<PagingData<ConciergePackageModel>>

    suspend fun saveConciergePackage(
        conciergePackageModel: ConciergePackageModel
    ): Resource<Unit>

    suspend fun updateConciergePackage(
        conciergePackageModel: ConciergePackageModel
    ): Resource<Unit>
}
