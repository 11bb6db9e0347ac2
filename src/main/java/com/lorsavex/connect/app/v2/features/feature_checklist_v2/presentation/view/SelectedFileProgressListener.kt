/*
 * Receives upload callbacks for a single gallery pick. Progress is only logged. On completion, it
 * looks up the matching entry in the current checklist state and hands it, with the fragment's
 * view model, to the fragment's second upload step.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.util.Log

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.OnProgressListener
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

/**
 * After the S3 upload completes, passes the selected file whose id matches to uploadFileToLorsavex.
 */
class SelectedFileProgressListener(
    private val fragment: ChecklistsTaskDetailFragment,
    private val checklistsState: State<ChecklistsState>
) : OnProgressListener {
    /**
     * Only logs the reported total; no state or UI changes here.
     */
    override fun onProgress(progress: Int) {
        // Maneja la actualización del progreso
        Log.d("Progress", "Total progress: $progress%")
    }

    override fun onFinished(id: Int) {
        Log.e("Upload", "Finished" + checklistsState.value?.selectedFiles?.size)
        Log.e("Upload", "Finished" + checklistsState.value?.selectedFiles?.size)
        // The numeric transfer id is compared as decimal text, so transfer 7 matches an entry
        // whose id is "7". When none matches, file is null and is still passed on.
        val file = checklistsState.value?.selectedFiles?.find { it.id!! == id.toString() }
        fragment.uploadFileToLorsavex(
            file,
            viewModel = fragment.viewModel
        )
    }
}
