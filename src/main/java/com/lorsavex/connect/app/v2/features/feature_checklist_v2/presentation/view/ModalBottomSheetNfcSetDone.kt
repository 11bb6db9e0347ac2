package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcViewModel

/** Marks the task as done/todo and sends the update together with the read NFC tag identity. */
class ModalBottomSheetNfcSetDone(
    private val task: TaskNode,
    private val fragment: ChecklistsFragment,
    private val nfcViewModel: NfcViewModel,
) : (Boolean) -> Unit {
    override fun invoke(done: Boolean) {
        task.done = done
        // Setting done also clears N/A, so this path never leaves a task both done and N/A.
        task.notApplicable = false
        // The tag identity is read when the click happens, not when this object is built.
        fragment.viewModel.updateTask(task, 1, nfcViewModel.tagIdentity)
    }
}
