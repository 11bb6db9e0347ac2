/*
 * Looks up one file through the library repository, using the string input as the lookup value,
 * and returns the repository's Resource result unchanged.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.repository.LibraryRepository

import javax.inject.Inject

class GetFileUseCase @Inject constructor(
    private val repository: LibraryRepository
) :
    BaseUseCase<String, Resource<File>>() {

    override suspend fun executeUseCase(input: String): Resource<File> {
        // The input reaches getFile with no checks, so an empty or unknown value is handled only
        // by the repository.
        return repository.getFile(input)
    }

}
