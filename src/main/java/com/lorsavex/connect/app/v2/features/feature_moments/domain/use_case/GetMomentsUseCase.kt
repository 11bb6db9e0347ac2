/*
 * Fetches a page of moments filtered by type, person, department, date range, text query and
 * hotel. Each argument is forwarded unchanged to the repository, and the result is re-wrapped as a
 * Resource with non-null PaginatedMoments.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.PaginatedMoments
import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository
import java.util.Calendar
import javax.inject.Inject

class GetMomentsUseCase @Inject constructor(
    private val repository: MomentsRepository
) {

    /**
     * manager and employee are passed to the repository's creatorId and employeeId parameters.
     * Nothing here checks that startDate is before endDate or that any filter is set.
     */
    suspend operator fun invoke(
        type: CommonStructure?,
        manager: String?,
        department: Department?,
        employee: String?,
        startDate: Calendar?,
        endDate: Calendar?,
        query: String?,
        hotel: Hotel?
    ): Resource<PaginatedMoments> {

        // The arguments are matched by position, in the repository's declared order. A Success
        // with null data throws at the !!, and an Error keeps only its errorMessage.
        return when(val moments =
            repository.getMoments(
                type,
                manager,
                department,
                employee,
                startDate,
                endDate,
                query,
                hotel
            )
            ) {

            is Resource.Success -> Resource.Success(moments.data!!)

            is Resource.Error -> Resource.Error(moments.errorMessage)
        }
    }
}
