/*
 * Exposes a paged stream for a county list by forwarding an optional CountyListFilter to
 * SuppliersRepository.getCountiesPagingData. Its items are typed as CountryModel, the same element
 * type GetCountryListUseCase emits.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository.SuppliersRepository
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.filter.CountyListFilter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCountyListUseCase @Inject constructor(
    private val repository: SuppliersRepository,
) : BaseFlowUseCase<CountyListFilter?, PagingData<CountryModel>>() {
    /**
     * Both the filter and its fields may be null; no defaults are filled in here, so nulls reach
     * the repository unchanged, and the Flow is returned uncollected.
     */
    override fun executeUseCase(
        input: CountyListFilter?
    ): Flow<PagingData<CountryModel>> = repository.getCountiesPagingData(input)
}
