/*
 * Thin use case that hands its optional string input straight to the maintenance issues repository
 * and returns that repository's paged stream of users unchanged. A null input is passed through
 * as-is, so what null means is left to the repository.
 */
package com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.use_case

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetAssigneesUseCase @Inject constructor(
    val repository: MaintenanceIssuesRepository
) : BaseFlowUseCase<String?, PagingData<User>>() {

    override fun executeUseCase(input: String?): Flow<PagingData<User>> {
        return repository.getAssignees(input)
    }

}
