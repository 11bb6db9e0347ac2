/*
 * Sends an edited visitor model to the visitors repository for update and returns the Resource it
 * gives back.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_visitors.data.repository.VisitorsRepository
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.model.VisitorModel
import javax.inject.Inject
import kotlin.Unit

class UpdateVisitorUseCase @Inject constructor(
    private val repository: VisitorsRepository
) : BaseUseCase<VisitorModel, Resource<Unit>>() {
    /**
     * The model is passed through whole, so updateVisitor decides which fields change, not this
     * use case.
     */
    override suspend fun executeUseCase(input: VisitorModel): Resource<Unit> =
        repository.updateVisitor(input)
}
