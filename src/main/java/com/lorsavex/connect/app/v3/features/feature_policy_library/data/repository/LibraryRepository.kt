/*
 * Declares the data access for the policy library: a paged stream of folders filtered by
 * LibraryQueryParams, a paged stream of files filtered by FilesQueryParams, and a one-shot suspend
 * lookup of a single file by id whose outcome comes back wrapped in Resource.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource.FilesQueryParams
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource.LibraryQueryParams
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFileModel
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFolderModel
import kotlinx.coroutines.flow.Flow

interface LibraryRepository {

    fun getLibraryPagingData(filter: LibraryQueryParams): Flow<PagingData<PolicyFolderModel>>

    fun getLibraryFilesPagingData(filter: FilesQueryParams): Flow<PagingData<PolicyFileModel>>

    suspend fun getFile(id: String): Resource<File>
}
