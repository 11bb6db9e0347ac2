/*
 * Asks the visitors repository to delete the visitor named by a string and returns its Resource.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_visitors.data.repository.VisitorsRepository
import javax.inject.Inject
import kotlin.Unit

class DeleteVisitorUseCase @Inject constructor(
    private val repository: VisitorsRepository
) : BaseUseCase<String, Resource<Unit>>() {

    /**
     * The string goes to deleteVisitor unchecked, so an empty or unknown value is left to the
     * repository.
     */
    override suspend fun executeUseCase(input: String): Resource<Unit> =
        repository.deleteVisitor(input)
}
