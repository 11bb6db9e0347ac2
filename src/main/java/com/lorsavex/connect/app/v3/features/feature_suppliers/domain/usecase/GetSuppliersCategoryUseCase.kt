/*
 * Supplies a paged stream of supplier categories as BasicModel items by passing an optional String
 * to SuppliersRepository.getSupplierCategoryPagingData.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.core.model.BasicModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository.SuppliersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSuppliersCategoryUseCase @Inject constructor(
    private val repository: SuppliersRepository,
) : BaseFlowUseCase<String?, PagingData<BasicModel>>() {
    /**
     * Returns the repository's Flow without collecting it, so no page loads here; a null input is
     * forwarded as is.
     */
    override fun executeUseCase(
        input: String?
    ): Flow<PagingData<BasicModel>> = repository.getSupplierCategoryPagingData(input)
}
