package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetMomentsTypeUseCase @Inject constructor(
    val repository: NewsRepository
): BaseFlowUseCase<String?, PagingData<CommonStructure>>() {

    override fun executeUseCase(input: String?): Flow<PagingData<CommonStructure>>  {
        // The named argument ties the call to the repository's keyword parameter; a null input is
        // passed through for the repository to handle.
        return repository.getMomentsType(keyword = input)
    }

}
