/*
 * Loads hotels and narrows the repository's nullable list to the non-null List<Hotel> in this use
 * case's return type.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository
import javax.inject.Inject

class GetHotelsUseCase @Inject constructor(
    private val repository: MomentsRepository
) {

    suspend operator fun invoke(): Resource<List<Hotel>> {

        // A successful null list reaches the !! and throws NullPointerException, so callers never
        // receive a Success holding null.
        return when(val response = repository.getHotels()) {

            is Resource.Success -> Resource.Success(response.data!!)

            is Resource.Error -> Resource.Error(response.errorMessage)
        }
    }
}
