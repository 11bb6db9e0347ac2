/*
 * Forwards a tag lookup unchanged to NfcRepository.findTag and returns its untyped Resource;
 * unlike LinkTagUseCase, it does no validation.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.repository.NfcRepository
import javax.inject.Inject

class FindTagUseCase @Inject constructor(
    private val repository: NfcRepository,
) {
    suspend operator fun invoke(tagId: String): Resource<Any?> = repository.findTag(tagId)
}
