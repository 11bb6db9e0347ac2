/*
 * Exposes the paged maintenance-issue reasons as a BaseFlowUseCase, passing its String input on as
 * the keyword of the repository's getMaintenanceIssueReasons.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.model.Reason
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository

import javax.inject.Inject

class GetMaintenanceIssuesReasonsUseCase @Inject constructor(
    private val maintenanceIssuesRepository: MaintenanceIssuesRepository
) : BaseFlowUseCase<String, PagingData<Reason>>() {

    /**
     * Unlike the repository's parameter, input is non-null here, so a keyword string must always
     * be supplied.
     */
    override fun executeUseCase(input: String) =
        maintenanceIssuesRepository.getMaintenanceIssueReasons(input)
}
