/*
 * Fetches a filtered page of checkins from the repository and rebuilds the outcome as a new
 * Resource, passing on only the message of an error. It adds no logic of its own, so the
 * repository call defines what each argument means.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.CheckInFeedbackEnum
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCheckin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository
import java.util.Date
import javax.inject.Inject

class GetCheckinsUseCase @Inject constructor(
    private val repository: CheckinsRepository
) {
    /**
     * Every argument, null or not, goes straight to the repository in the order declared here, and
     * none is checked or given a default.
     */
    suspend operator fun invoke(
        first: Int,
        cursor: String?,
        startDate: Date?,
        endDate: Date?,
        hotels: ArrayList<String>?,
        status: CheckInStatus?,
        departments: ArrayList<String>?,
        appraisers: ArrayList<String>?,
        employees: ArrayList<String>?,
        submittedFeedback: CheckInFeedbackEnum?
    ): Resource<PaginatedCheckin> {
        return when (
            val result = repository.getCheckins(
                first,
                cursor,
                startDate,
                endDate,
                hotels,
                status,
                departments,
                appraisers,
                employees,
                submittedFeedback
            )
        ) {
            is Resource.Error -> {
                Resource.Error(result.errorMessage)
            }
            is Resource.Success -> {
                // A success that carries null data throws NullPointerException at this unwrap.
                Resource.Success(result.data!!)
            }
        }
    }
}
