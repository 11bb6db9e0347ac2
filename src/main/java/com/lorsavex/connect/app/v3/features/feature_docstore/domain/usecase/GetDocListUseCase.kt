/*
 * Exposes a paged stream of documents: executeUseCase hands the input's keyword and document type
 * straight to DocStoreRepository and returns its Flow of PagingData unchanged.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.graphql.type.DocumentTypeEnum
import com.lorsavex.connect.app.v3.features.feature_docstore.data.repository.DocStoreRepository
import com.lorsavex.connect.app.v3.features.feature_docstore.domain.model.DocModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDocListUseCase @Inject constructor(
    private val docStoreRepository: DocStoreRepository
): BaseFlowUseCase<GetDocListUseCase.GetDocUseCaseInput, PagingData<DocModel>>(){

    /**
     * Builds no query itself, and null keyword or docType values are forwarded as they are, so
     * what they mean is decided by the repository.
     */
    override fun executeUseCase(input: GetDocUseCaseInput): Flow<PagingData<DocModel>> =
        docStoreRepository.getDocsPagingData(
            keyword = input.keyword,
            docType = input.docType

        )

    /**
     * Both fields are nullable but have no defaults, so callers must pass each one explicitly,
     * even when it is null.
     */
    data class GetDocUseCaseInput(
        val keyword: String?,
        val docType: DocumentTypeEnum?
    )
}
