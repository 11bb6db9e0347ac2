/*
 * Suspending data-layer contract for linking a tag id to an item id of a given type, and for
 * looking a tag up by id.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType

interface NfcRepository {
    suspend fun linkTag(type: NfcItemType, tagId: String, itemId: String): Resource<Unit>
    suspend fun findTag(tagId: String): Resource<Any?>
}
