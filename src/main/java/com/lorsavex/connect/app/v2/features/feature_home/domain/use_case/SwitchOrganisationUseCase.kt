/*
 * Asks HomeRepository to switch the user's organisation by user id and rewraps the Resource it
 * gets back: an Error keeps only its message, while a Success has its data asserted non-null
 * before being wrapped again.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.SwitchUserMutation
import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository

import javax.inject.Inject

class SwitchOrganisationUseCase @Inject constructor(
    private val repository: HomeRepository
) {

    suspend operator fun invoke(userId: String): Resource<SwitchUserMutation.Data> {
        return when(val resource = repository.switchOrganisation(userId)) {
            is Resource.Error -> Resource.Error(resource.errorMessage)
            is Resource.Success -> Resource.Success(resource.data!!)
        }
    }

}
