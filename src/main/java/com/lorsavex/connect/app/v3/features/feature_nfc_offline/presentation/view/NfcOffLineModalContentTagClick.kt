/*
 * Handles a tap on one pending offline NFC tag, chosen by index, by reading the current list from
 * the Compose State at click time. A tag linked to a checklist is only passed to the view model's
 * onItemClicked. A tag linked to maintenance is also opened in details, using the tag value as the
 * id. Any other state does nothing.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.ModalNfcOfflineViewModel
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.NfcReadLinkState
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.NfcTag

class NfcOffLineModalContentTagClick(
    private val index: Int,
    private val nfcOfflinePendingItems: State<List<NfcTag?>>,
    private val modalNfcOfflineViewModel: ModalNfcOfflineViewModel,
    private val navigateToDetails: (type: NfcItemType, id: String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The list is read when the tap happens, not when this object is built, so a null slot
        // returns early and an index past the list size throws.
        val item = nfcOfflinePendingItems.value[index] ?: return
        when (item.nfcLinkState) {
            NfcReadLinkState.LinkedToChecklist -> {
                modalNfcOfflineViewModel.onItemClicked(item)
            }
            NfcReadLinkState.LinkedToMaintenance -> {
                modalNfcOfflineViewModel.onItemClicked(item)
                navigateToDetails(NfcItemType.MAINTENANCE, item.tag)
            }
            NfcReadLinkState.Unlinked -> {}
            else -> {}
        }
    }
}
