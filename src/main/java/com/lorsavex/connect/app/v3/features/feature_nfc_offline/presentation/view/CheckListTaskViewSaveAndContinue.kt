/*
 * Suspending helper that only delegates to saveAndContinue on the given view model, so it must be
 * called from a coroutine.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.view

import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.ModalNfcOfflineViewModel

suspend fun checkListTaskViewSaveAndContinue(modalNfcOfflineViewModel: ModalNfcOfflineViewModel) {
    modalNfcOfflineViewModel.saveAndContinue()
}
