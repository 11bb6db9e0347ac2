/*
 * Builds the paged file list for one folder by turning InputFiles into FilesQueryParams and
 * returning the repository's Flow of PagingData. The flow is returned without being collected
 * here, so loading starts only when a caller collects it.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource.FilesQueryParams
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.repository.LibraryRepository
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFileModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetLibraryFilesUseCase @Inject constructor(
    private val repository: LibraryRepository
) :
    BaseFlowUseCase<InputFiles, PagingData<PolicyFileModel>>() {

    override fun executeUseCase(input: InputFiles): Flow<PagingData<PolicyFileModel>> {
        return repository.getLibraryFilesPagingData(
            FilesQueryParams(
                input.folderId,
                input.keywordFilter,
                input.createdBy.map { it.id },
                input.tags.map { it.id }
            )
        )
    }

}
