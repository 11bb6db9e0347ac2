/*
 * Injectable use case that passes its Input straight to the BugReportRepository and returns the
 * repository's Resource unchanged, adding no logic of its own.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.data.repository.BugReportRepository
import javax.inject.Inject

class BugReportUseCase @Inject constructor(
    private val repository: BugReportRepository
) : BaseUseCase<Input, Resource<Unit>>() {

    override suspend fun executeUseCase(useCaseDate: Input): Resource<Unit> {
        return repository.createBugReport(useCaseDate)
    }
}
