/*
 * Fetches a single visitor from the visitors repository by a string key and adds no logic of its
 * own.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_visitors.data.repository.VisitorsRepository
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.model.VisitorModel
import javax.inject.Inject

/**
 * The Resource holds the visitor, or an error when the call fails.
 */
class GetVisitorUseCase @Inject constructor(
    private val repository: VisitorsRepository
) : BaseUseCase<String, Resource<VisitorModel>>() {

    /**
     * No check is made on the input here, so an empty or unknown key reaches getVisitor as given.
     */
    override suspend fun executeUseCase(input: String): Resource<VisitorModel> =
        repository.getVisitor(input)
}
