/*
 * Sends each child of the selected task through updateSubTask, and does nothing when there are
 * none.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel

private fun ModalNfcOfflineViewModel.saveSubTasks() {
    selectedTasks.value?.children?.forEach {
        updateSubTask(it)
    }
}
