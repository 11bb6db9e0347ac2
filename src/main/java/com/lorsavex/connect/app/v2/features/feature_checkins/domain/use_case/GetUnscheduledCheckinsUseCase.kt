/*
 * Loads one page of unscheduled check-ins from CheckinsRepository, forwarding the page size,
 * cursor and optional filters unchanged, and rewraps the result as an error message or a non-null
 * page.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.UnscheduledCheckInEnum
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedUnscheduled
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository
import javax.inject.Inject

class GetUnscheduledCheckinsUseCase @Inject constructor (
    private val repository: CheckinsRepository
) {
    /**
     * Every argument goes to the repository in the same order, and null filter lists or a null
     * checkInType are passed on as they are, with no defaults applied here.
     */
    suspend operator fun invoke(
        first: Int,
        cursor: String?,
        hotels: ArrayList<String>?,
        departments: ArrayList<String>?,
        reportTo: ArrayList<String>?,
        employees: ArrayList<String>?,
        appraisers: ArrayList<String>?,
        checkInType: UnscheduledCheckInEnum?
    ) : Resource<PaginatedUnscheduled> {
        return when(val resource = repository.getUnscheduledCheckins(
            first, cursor, hotels, departments, reportTo, employees, appraisers, checkInType
        )) {
            is Resource.Error -> Resource.Error(resource.errorMessage)
            is Resource.Success -> Resource.Success(resource.data!!)
        }
    }
}
