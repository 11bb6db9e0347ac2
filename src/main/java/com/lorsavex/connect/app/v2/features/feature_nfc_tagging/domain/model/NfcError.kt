/*
 * Enumerates the two error kinds for NFC tag handling: invalid tag and item not found.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model

enum class NfcError {
    INVALID_TAG, ITEM_NOT_FOUND
}
