/*
 * Mutable state for an NFC link attempt: a success flag, an optional error, the scanned code and
 * an alert flag.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcError

/**
 * Defaults start as not succeeded, with no error, code or alert.
 */
data class NfcLinkState(
    var succeed: Boolean = false,
    var error: NfcError? = null,
    var scannedCode: String? = null,
    var showAlert: Boolean = false,
    var tickRefresh: String = ""
)
