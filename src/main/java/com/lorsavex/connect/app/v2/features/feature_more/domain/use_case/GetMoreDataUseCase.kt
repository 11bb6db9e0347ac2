/*
 * Fetches MoreData from the repository and normalizes the result so callers never receive a
 * Success carrying null data.
 */
package com.lorsavex.connect.app.v2.features.feature_more.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_more.domain.model.MoreData
import com.lorsavex.connect.app.v2.features.feature_more.domain.repository.MoreRepository

import javax.inject.Inject

class GetMoreDataUseCase @Inject constructor(
        private val repository: MoreRepository
){
    suspend operator fun invoke(): Resource<MoreData> {
        return when (val resource = repository.getMoreData()){
            is Resource.Error -> {
                Resource.Error(message = resource.errorMessage)
            }
            is Resource.Success-> {
                // A null payload becomes a default-constructed MoreData, so downstream code can
                // read its fields without a null check.
                Resource.Success(data = resource.data ?: MoreData())
            }
        }
    }
}
