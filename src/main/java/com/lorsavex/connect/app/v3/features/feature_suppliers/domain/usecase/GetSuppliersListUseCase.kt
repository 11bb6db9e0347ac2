/*
 * Turns the shared list filter state into SuppliersQueryParams and returns the repository's paged
 * supplier stream for them. Only the keyword, the first chosen supplier category and the
 * show-deleted flag are read; other fields of BaseListFilterState play no part here.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource.SuppliersQueryParams
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository.SuppliersRepository
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.SupplierModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSuppliersListUseCase @Inject constructor(
    private val repository: SuppliersRepository,
) : BaseFlowUseCase<BaseListFilterState?, PagingData<SupplierModel>>() {
    /**
     * A null state yields params whose three values are all null. Only the first category's id is
     * sent: with categories [a, b] the query carries a's id, while an empty or null list gives
     * null.
     */
    override fun executeUseCase(input: BaseListFilterState?): Flow<PagingData<SupplierModel>> =
        repository.getSuppliersPagingData(
            filters = SuppliersQueryParams(
                keyword = input?.keywordFilter,
                category = input?.supplierCategoryFilter?.firstOrNull()?.id,
                deleted = input?.showDeletedFilter
            )
        )
}
