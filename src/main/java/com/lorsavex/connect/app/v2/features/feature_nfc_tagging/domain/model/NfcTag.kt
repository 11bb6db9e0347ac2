/*
 * Describes a scanned tag by item type, content id and raw URI, whose host serves as the tag uid
 * when the scheme equals SCHEME.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model

import android.net.Uri

data class NfcTag (
    val type: NfcItemType = NfcItemType.UNKNOWN,
    val contentId: String? = null,
    var uri: String? = null,
) {
    companion object {
        const val SCHEME = "alkimiinfc"
    }

    fun getUid(): String? {
        val data = try {
            Uri.parse(uri)
        } catch (e: RuntimeException) {
            null
        }
        // A null or unparseable URI, or any other scheme, gives null, which makes the tag invalid.
        return if (data?.scheme == SCHEME) {
            data?.host
        } else {
            null
        }
    }

    fun isValid() = !getUid().isNullOrEmpty() && !contentId.isNullOrEmpty()
}
