/*
 * Handles upload progress callbacks. Progress is only logged, and when an upload with a numeric id
 * finishes, the matching selected file is passed to the fragment's upload together with its view
 * model.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.util.Log
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.OnProgressListener
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

class ChecklistsTaskDetailFragmentLauncherListener(
    private val fragment: ChecklistsTaskDetailFragment,
    private val checklistsStateDelegate: State<ChecklistsState?>,
) : OnProgressListener {
    override fun onProgress(totalProgressPercentage: Int) {
        Log.d("Progress", "Total progress: $totalProgressPercentage%")
    }

    override fun onFinished(id: Int) {
        Log.e(
            "Upload",
            "Finished" + checklistsStateDelegate.value?.selectedFiles?.size
        )
        Log.e(
            "Upload",
            "Finished" + checklistsStateDelegate.value?.selectedFiles?.size
        )
        // Matching uses the id's string form, so id 7 finds the file whose id is "7". With no
        // match, file is null and is still passed on. A selected file with a null id makes the !!
        // throw.
        val file =
            checklistsStateDelegate.value?.selectedFiles?.firstOrNull {
                it.id!! == id.toString()
            }
        fragment.uploadFileToLorsavex(
            file,
            fragment.viewModel
        )
    }
}
