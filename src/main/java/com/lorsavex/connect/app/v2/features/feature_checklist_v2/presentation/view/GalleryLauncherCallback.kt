/*
 * Handles the result of a gallery pick. On success, each chosen URI is turned into a file through
 * the fragment, and an S3 upload is started with a progress listener tied to the fragment and
 * checklist state. A multi-item selection arrives as clip data and is looped over. A single pick
 * arrives as the intent's data URI. A cancelled or failed result does nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

internal class GalleryLauncherCallback(
    private val fragment: ChecklistsTaskDetailFragment,
    private val composeView: ComposeView,
    private val checklistsState: State<ChecklistsState>
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, is ignored.
        if (result.resultCode == -1) {
            // El usuario seleccionó una imagen
            val data: Intent? = result.data

            // Clip data takes precedence: when it is present, the intent's single data URI is
            // never read.
            if(data?.clipData != null) {
                val clipData = data?.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri

                        // A fresh listener is built for each item, so picking three images starts
                        // three uploads, each with its own listener.
                        val progressListener = GalleryClipProgressListener(
                            fragment,
                            checklistsState
                        )
                        val file = fragment.createFile(uri, composeView.context)
                        fragment.uploadFileToS3(composeView.context, file, progressListener)
                    }
                }
            } else {
                val imageUri: Uri? = data?.data
                // A result with neither clip data nor a data URI creates and uploads nothing.
                if (imageUri != null) {
                    val progressListener = SelectedFileProgressListener(
                        fragment,
                        checklistsState
                    )
                    val file = fragment.createFile(imageUri, composeView.context)
                    fragment.uploadFileToS3(composeView.context, file, progressListener)
                }
            }
        }
    }
}
