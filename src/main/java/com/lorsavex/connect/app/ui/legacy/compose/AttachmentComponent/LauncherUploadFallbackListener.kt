package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.OnProgressListener

/**
 * Has the same behaviour as the other launcher listener. Progress is ignored and the upload to
 * Lorsavex starts on finish.
 */
private class LauncherUploadFallbackListener(
    private val viewModel: AttachmentV3ViewModel,
    private val onResult: (List<File>) -> Unit,
    private val attachmentListState: State<AttachmentState>
) : OnProgressListener {

    override fun onProgress(progress: Int) = Unit

    /**
     * The state is read when the upload finishes. With no matching id, null is passed, and a null
     * id throws.
     */
    override fun onFinished(fileId: Int) {
        uploadFileToLorsavex(
            viewModel,
            attachmentListState.value.attachments.firstOrNull { it.id!! == fileId.toString() },
            onResult
        )
    }
}
