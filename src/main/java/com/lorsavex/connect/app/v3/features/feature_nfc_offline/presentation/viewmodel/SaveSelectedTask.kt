/*
 * Passes the currently selected task, if any, to updateTask together with tagIdentity.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel

private fun ModalNfcOfflineViewModel.saveSelectedTask() {
    selectedTasks.value?.let { task ->
        updateTask(task, 1,tagIdentity)
    }
}
