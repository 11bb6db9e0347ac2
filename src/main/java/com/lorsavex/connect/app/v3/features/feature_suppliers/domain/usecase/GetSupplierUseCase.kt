/*
 * Loads one supplier by its String key through SuppliersRepository.getSupplier and returns the
 * Resource<SupplierModel> it gives, with no mapping added.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository.SuppliersRepository
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.SupplierModel
import javax.inject.Inject

class GetSupplierUseCase @Inject constructor(
    private val repository: SuppliersRepository,
) : BaseUseCase<String, Resource<SupplierModel>>() {
    /**
     * Suspends for the repository call; the key is passed through unchanged, so an empty or
     * unknown key is for the repository to handle.
     */
    override suspend fun executeUseCase(
        input: String
    ): Resource<SupplierModel> = repository.getSupplier(
        input,
    )
}
