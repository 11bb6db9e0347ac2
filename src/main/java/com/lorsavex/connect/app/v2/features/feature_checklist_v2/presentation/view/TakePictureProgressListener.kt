/*
 * Receives upload callbacks for a camera photo and behaves like the single gallery pick listener.
 * Progress is logged, and on completion the transfer id is matched against the selected files in
 * state before the fragment's second upload step is called.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.util.Log

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.OnProgressListener
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

/**
 * On S3 completion, forwards the selected file whose id matches the transfer to
 * uploadFileToLorsavex.
 */
class TakePictureProgressListener(
    private val fragment: ChecklistsTaskDetailFragment,
    private val checklistsState: State<ChecklistsState>
) : OnProgressListener {
    /**
     * Only logs the summed percentage.
     */
    override fun onProgress(progress: Int) {
        // Maneja la actualización del progreso
        Log.d("Progress", "Total progress: $progress%")
    }

    override fun onFinished(id: Int) {
        Log.e("Upload", "Finished" + checklistsState.value?.selectedFiles?.size)
        Log.e("Upload", "Finished" + checklistsState.value?.selectedFiles?.size)
        // The id is matched as decimal text, so 12 matches "12". State is read at completion time,
        // so the entry must be in selectedFiles by then, or null is forwarded.
        val file = checklistsState.value?.selectedFiles?.find { it.id!! == id.toString() }
        fragment.uploadFileToLorsavex(
            file,
            viewModel = fragment.viewModel
        )
    }
}
