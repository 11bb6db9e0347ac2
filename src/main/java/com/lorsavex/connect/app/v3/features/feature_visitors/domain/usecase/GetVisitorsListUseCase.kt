/*
 * Turns an optional list filter into a Flow of paged visitor models by delegating to the visitors
 * repository.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.v3.features.feature_visitors.data.repository.VisitorsRepository
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.model.VisitorModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetVisitorsListUseCase @Inject constructor(
    private val repository: VisitorsRepository
) : BaseFlowUseCase<BaseListFilterState?, PagingData<VisitorModel>>() {

    /**
     * Unlike the single-call use cases, this is not suspending because it only returns the Flow,
     * and a null filter is passed to getVisitorsPagingData unchanged.
     */
    override fun executeUseCase(input: BaseListFilterState?): Flow<PagingData<VisitorModel>> =
        repository.getVisitorsPagingData(input)
}
