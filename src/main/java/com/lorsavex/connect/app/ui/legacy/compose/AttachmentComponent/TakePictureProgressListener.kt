/*
 * Ignores progress ticks. On finish it matches the numeric id, as text, against the current
 * attachments and passes the match, or null, to uploadFileToLorsavex.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.OnProgressListener

class TakePictureProgressListener(
    private val viewModel: AttachmentV3ViewModel,
    private val onResult: (List<File>) -> Unit,
    private val attachmentList: State<AttachmentState>,
) : OnProgressListener {

    override fun onProgress(progress: Int) {}

    override fun onFinished(id: Int) {
        uploadFileToLorsavex(
            viewModel,
            attachmentList.value.attachments.find { it.id!! == id.toString() },
            onResult
        )
    }
}
