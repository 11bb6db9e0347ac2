/*
 * Saves changes to a supplier by handing the SupplierModel to SuppliersRepository.updateSupplier
 * and returning its Resource<Unit> unchanged.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository.SuppliersRepository
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.SupplierModel
import javax.inject.Inject

class UpdateSupplierUseCase @Inject constructor(
    private val repository: SuppliersRepository,
) : BaseUseCase<SupplierModel, Resource<Unit>>() {
    /**
     * No separate key is passed, so the repository has only the model itself to work from; nothing
     * is validated here.
     */
    override suspend fun executeUseCase(
        input: SupplierModel
    ): Resource<Unit> = repository.updateSupplier(
        input
    )
}
