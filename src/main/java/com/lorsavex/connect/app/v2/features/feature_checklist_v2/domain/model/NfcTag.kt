/*
 * Pairs an id with an identity string; both start null.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

data class NfcTag(
    var id: String? = null,
    var identity: String? = null
)
