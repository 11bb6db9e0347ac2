/*
 * Exposes a paged stream of CountryModel items from SuppliersRepository, passing an optional
 * String to getCountriesPagingData without change.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository.SuppliersRepository
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCountryListUseCase @Inject constructor(
    private val repository: SuppliersRepository,
) : BaseFlowUseCase<String?, PagingData<CountryModel>>() {
    /**
     * Not suspending: it returns the repository's Flow without collecting it, so no page loads
     * here, and a null input is forwarded as is.
     */
    override fun executeUseCase(
        input: String?
    ): Flow<PagingData<CountryModel>> = repository.getCountriesPagingData(input)
}
