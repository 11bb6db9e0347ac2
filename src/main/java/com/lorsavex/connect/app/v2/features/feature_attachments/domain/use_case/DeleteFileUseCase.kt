/*
 * Domain entry point for removing an attached file: the injected FilesRepository gets the source,
 * holder id and file id as given, and its Resource result goes back to the caller unmapped.
 */
package com.lorsavex.connect.app.v2.features.feature_attachments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository.AttachmentSource
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository.FilesRepository
import javax.inject.Inject

/**
 * Forwards unchanged to the repository.
 */
class DeleteFileUseCase @Inject constructor(private val repository: FilesRepository) {

    /**
     * No checks run here, so an empty holderId or fileId reaches the repository as is.
     */
    suspend operator fun invoke(source: AttachmentSource, holderId: String, fileId: String): Resource<Unit> {
        return repository.deleteFile(source, holderId, fileId)
    }
}
