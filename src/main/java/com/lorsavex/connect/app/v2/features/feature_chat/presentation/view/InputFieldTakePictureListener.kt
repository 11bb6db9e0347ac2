package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.util.Log
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel

class InputFieldTakePictureListener(
    private val viewModel: ChatViewModel,
    private val chatState: State<ChatState>
) :
    OnProgressListener {
    /**
     * Matches uploadId against the string ids of the selected files. If none matches, null is
     * passed on to uploadFileToLorsavex.
     */
    override fun onFinished(uploadId: Int) {
        // Logs how many files are currently selected.
        Log.d("Upload","Finished"+chatState.value.selectedFiles.size)
        val file = chatState.value.selectedFiles.find { it.id == uploadId.toString() }
        uploadFileToLorsavex(file, viewModel)
    }
    override fun onProgress(progress: Int) {
        Log.d("Progress", "Total progress: $progress%")
    }
}
