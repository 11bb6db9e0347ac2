/*
 * Checks an NfcTag before linking it through the repository; an invalid tag yields Resource.Error
 * and the repository is never called.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcTag
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.repository.NfcRepository
import javax.inject.Inject

class LinkTagUseCase @Inject constructor(
    private val repository: NfcRepository
) {
    suspend operator fun invoke(nfcTag: NfcTag): Resource<Unit> =
        if (nfcTag.isValid()) {
            // These non-null assertions hold because isValid has just confirmed that both values
            // are non-empty.
            repository.linkTag(nfcTag.type, nfcTag.getUid()!!, nfcTag.contentId!!)
        } else {
            Resource.Error("Invalid tag")
        }

}
