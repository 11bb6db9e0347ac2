/*
 * Three possible link outcomes of an NFC read: checklist, maintenance or none.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel

sealed class NfcReadLinkState {
    object LinkedToChecklist : NfcReadLinkState()
    object LinkedToMaintenance : NfcReadLinkState()
    object Unlinked : NfcReadLinkState()
}
