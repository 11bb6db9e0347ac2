/*
 * Kind of item a tag links to; NfcTag defaults to UNKNOWN.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model

enum class NfcItemType{
    CHECKLIST, UNKNOWN, MAINTENANCE
}
