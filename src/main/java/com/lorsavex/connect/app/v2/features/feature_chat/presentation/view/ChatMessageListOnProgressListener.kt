/*
 * Logs upload progress and, when the upload finishes and roomID is set, uploads the matching
 * selected file to the room through the list's viewModel.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.util.Log
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState

class ChatMessageListOnProgressListener internal constructor(
    private val list: ChatMessageList,
    private val chatState: State<ChatState>
) : OnProgressListener {
    override fun onProgress(progress: Int) {
        Log.d("Progress", "Total progress: $progress%")
    }

    override fun onFinished(totalProgress: Int) {
        list.roomID?.let { roomID ->
            val file = chatState.value.selectedFiles.find { it.id == totalProgress.toString() }
            uploadAudioToLorsavex(
                file = file,
                roomID = roomID,
                viewModel = list.viewModel
            )
        }
    }
}
