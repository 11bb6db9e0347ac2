/*
 * Sends a recorded audio clip: it builds a File model for chataudio.mp3 under the activity's
 * external cache path, adds it to the view model's selected files, passes it to uploadFileToS3
 * with the listener, and then closes the send-audio dialog. The dialog flag is cleared only after
 * the upload call returns.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.net.Uri
import androidx.compose.runtime.MutableState
import android.view.View
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.File
import java.util.Date

internal class SendAudioAction(
  private val chatMessageList: ChatMessageList,
  private val composeView: View,
  private val listener: AudioUploadListener,
  private val showSendAudioDialog: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
                val uri = Uri.parse(chatMessageList.getActivity()?.getExternalCacheDir()?.absolutePath + "chataudio.mp3")
                val file = File()
                // The millisecond timestamp prefix gives each send of the same recording its own
                // key.
                file.key = Date().getTime().toString() + getFileName(
                    uri,
                    composeView.getContext()
                )
                file.file =
                    java.io.File(chatMessageList.getActivity()?.getExternalCacheDir()?.absolutePath + "chataudio.mp3")
                file.uri = uri
                // Marks the file as audio only, never image or video.
                file.isVideo = false
                file.isImage = false
                file.isAudio = true
                file.name = "audio.mp3"
                // Added to the selection before the upload starts.
                chatMessageList.viewModel.addSelectedFiles(file)
                uploadFileToS3(
                    LorsavexApplication.getContext(),
                    file,
                    listener
                )
                showSendAudioDialog.value = false
            }
}
