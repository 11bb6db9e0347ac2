/*
 * Contract for sending a bug report's data and getting back success or an error as a Resource with
 * no payload.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.domain.usecase.Input

interface BugReportRepository {

    suspend fun createBugReport(useCaseDate: Input): Resource<Unit>
}
