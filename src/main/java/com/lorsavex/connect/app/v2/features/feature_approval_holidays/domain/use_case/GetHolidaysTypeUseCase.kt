/*
 * Fetches holiday type names from ApprovalHolidaysRepository.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository
import javax.inject.Inject

class GetHolidaysTypeUseCase @Inject constructor(
    private val repository: ApprovalHolidaysRepository
) {
    suspend operator fun invoke(): Resource<List<String>> {
        // The repository's Resource is passed through as is, with no rewrapping and no null check
        // on its data.
        return repository.getHolidaysType()
    }
}
