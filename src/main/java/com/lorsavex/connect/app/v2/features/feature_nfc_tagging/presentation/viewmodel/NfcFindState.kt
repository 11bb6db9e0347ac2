/*
 * Mutable, Serializable state pairing a found item of any type with an optional NfcError and its
 * item type.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcError
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import java.io.Serializable

/**
 * With all defaults it holds no item and no error, and the type is UNKNOWN.
 */
data class NfcFindState(
    var item: Any? = null,
    var error: NfcError? = null,
    var nfcItemType: NfcItemType = NfcItemType.UNKNOWN
) : Serializable
