/*
 * Forwards a finished transfer to uploadFileToLorsavex with the attachment whose id string equals
 * the reported numeric id, or null when none matches.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.OnProgressListener

/**
 * Bridges an upload progress callback to uploadFileToLorsavex for the attachment whose id matches
 * the finished upload.
 */
private class AttachmentUploadListener(
    private val viewModel: AttachmentV3ViewModel,
    private val onResult: (List<File>) -> Unit,
    private val attachmentListState: State<AttachmentState>
) : OnProgressListener {

    override fun onProgress(progress: Int) = Unit

    override fun onFinished(fileId: Int) {
        // The !! requires every attachment in the current state to carry an id. For example,
        // fileId 7 matches id "7".
        uploadFileToLorsavex(
            viewModel,
            attachmentListState.value.attachments.firstOrNull { it.id!! == fileId.toString() },
            onResult
        )
    }
}
