/*
 * Bundles one NFC tag value with its read-link state and, optionally, the checklist task,
 * checklist name and id, location text and time.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode

data class NfcTag(
    val tag: String,
    val nfcLinkState: NfcReadLinkState,
    val task: TaskNode? = null,
    val checklistName: String? = null,
    val checkListId: String? = null,
    val locationDescription: String? = "",
    val time: String? = null
)
