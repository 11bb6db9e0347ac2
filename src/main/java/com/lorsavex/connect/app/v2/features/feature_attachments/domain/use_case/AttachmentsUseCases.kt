package com.lorsavex.connect.app.v2.features.feature_attachments.domain.use_case

/**
 * Bundles the attachment use cases so callers take one object.
 */
data class AttachmentsUseCases(
    val attachFile: AttachFileUseCase,
    val deleteFile: DeleteFileUseCase
)
