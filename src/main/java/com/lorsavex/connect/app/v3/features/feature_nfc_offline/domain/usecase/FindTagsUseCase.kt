/*
 * Looks up NFC tags for a list of strings through the offline repository and returns the
 * repository's Resource result unchanged.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.data.repository.NfcOfflineRepository
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.NfcTag
import javax.inject.Inject

class FindTagsUseCase @Inject constructor(val nfcOfflineRepository: NfcOfflineRepository) : BaseUseCase<List<String>, Resource<List<NfcTag>>>() {

    /**
     * No filtering or mapping happens here, so the result for empty input or a failure is whatever
     * findTags returns.
     */
    override suspend fun executeUseCase(input: List<String>): Resource<List<NfcTag>> = nfcOfflineRepository.findTags(input)
}
