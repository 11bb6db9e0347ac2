/*
 * Builds the paged folder list by turning Input into LibraryQueryParams and returning the
 * repository's Flow of PagingData. The flow is returned without being collected here, so loading
 * starts only when a caller collects it.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource.LibraryQueryParams
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.repository.LibraryRepository
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFolderModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetLibraryFoldersUseCase @Inject constructor(
    private val repository: LibraryRepository
) :
    BaseFlowUseCase<Input, PagingData<PolicyFolderModel>>() {

    override fun executeUseCase(input: Input): Flow<PagingData<PolicyFolderModel>> {
        return repository.getLibraryPagingData(
            LibraryQueryParams(
                input.keywordFilter,
                input.createdBy.map { it.id },
                input.publicOnlyFilter,
                input.siteFilter.map { it.id }
            )
        )
    }

}
