package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.OnProgressListener

/**
 * Starts the upload to Lorsavex once the file transfer reports it has finished. Progress updates
 * are ignored.
 */
private class LauncherUploadListener(
    private val viewModel: AttachmentV3ViewModel,
    private val onResult: (List<File>) -> Unit,
    private val attachmentListState: State<AttachmentState>
) : OnProgressListener {

    override fun onProgress(progress: Int) = Unit

    /**
     * A missing match passes null on. An attachment with a null id throws during the lookup.
     */
    override fun onFinished(fileId: Int) {
        uploadFileToLorsavex(
            viewModel,
            attachmentListState.value.attachments.firstOrNull { it.id!! == fileId.toString() },
            onResult
        )
    }
}
