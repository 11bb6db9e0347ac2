/*
 * Deletes a supplier by passing its String key to SuppliersRepository.deleteSupplier and returning
 * the repository's Resource<Unit> as is.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository.SuppliersRepository
import javax.inject.Inject

class DeleteSupplierUseCase @Inject constructor(
    private val repository: SuppliersRepository,
) : BaseUseCase<String, Resource<Unit>>() {
    /**
     * The key goes through unchanged, so an empty or unknown key is left for the repository to
     * handle.
     */
    override suspend fun executeUseCase(
        input: String
    ): Resource<Unit> = repository.deleteSupplier(
        input
    )
}
