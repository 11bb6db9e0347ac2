/*
 * Forwards a leave decision to the repository and narrows the returned overall status to a
 * non-null Resource.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum
import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository
import javax.inject.Inject

class EvaluateUseCase @Inject constructor(
    private val repository: ApprovalHolidaysRepository
) {


    /**
     * id defaults to an empty list, so callers may omit it but must still pass message and status.
     */
    suspend operator fun invoke(
        id: List<RequestedDate>? = emptyList(),
        message: String?,
        status: LeaveRequestStatusEnum?
    ): Resource<LeaveRequestDefinitionOverallStatusEnum> {
        // The when needs no else branch, so Error and Success cover every Resource case; Error is
        // rebuilt with only its message because its type argument differs.
        return when(val result = repository.evaluateRequest(id, message, status)) {
            is Resource.Error -> {
                Resource.Error(result.errorMessage)
            }
            is Resource.Success -> {
                // A Success carrying null data throws at this assertion instead of returning.
                Resource.Success(result.data!!)
            }
        }
    }
}
