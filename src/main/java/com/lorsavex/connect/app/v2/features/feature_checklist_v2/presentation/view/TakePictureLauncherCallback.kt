/*
 * Handles the camera result. On success, it reads the photo URI held in checklist state, makes a
 * file from it through the fragment, and starts an S3 upload whose completion
 * TakePictureProgressListener handles.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

internal class TakePictureLauncherCallback(
    private val fragment: ChecklistsTaskDetailFragment,
    private val composeView: ComposeView,
    private val checklistsState: State<ChecklistsState>
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; a cancelled capture uploads nothing.
        if (result.resultCode == -1) {
            // `photoURI` es la URI de la imagen capturada
            val imageUri: Uri? = checklistsState.value?.photoURI

            if (imageUri != null) {
                val progressListener = TakePictureProgressListener(
                    fragment,
                    checklistsState
                )
                // The extra true argument sets this camera path apart from the gallery calls,
                // which omit it.
                val file = fragment.createFile(imageUri, composeView.context, true)
                fragment.uploadFileToS3(composeView.context, file, progressListener)
            }
        }
    }
}
