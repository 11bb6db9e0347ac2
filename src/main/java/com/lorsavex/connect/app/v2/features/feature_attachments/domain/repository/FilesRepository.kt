package com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File

/**
 * Attaches files to an item, removes them, and uploads a file that has an upload key.
 */
interface FilesRepository {

    suspend fun attachFile(source: AttachmentSource, holderId: String, file: File): Resource<Unit>

    suspend fun deleteFile(source: AttachmentSource, holderId: String, fileId: String): Resource<Unit>

    suspend fun uploadFile(file: File): Resource<File>
}
