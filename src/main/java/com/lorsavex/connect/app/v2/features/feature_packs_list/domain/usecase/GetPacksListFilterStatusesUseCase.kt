/*
 * Fetches the status options for filtering the packs list from PacksListRepository. Its input is
 * Unit, and the repository's Resource of CommonStructure items is returned without any change.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListRepository
import javax.inject.Inject

class GetPacksListFilterStatusesUseCase @Inject constructor(
    private val packsListRepository: PacksListRepository
) : BaseUseCase<Unit, Resource<List<CommonStructure>>?>() {

    /**
     * The repository's answer, including null, is returned directly, with no fallback or
     * transformation applied in this use case.
     */
    override suspend fun executeUseCase(input: Unit): Resource<List<CommonStructure>>? {
        return packsListRepository.getFilterStatuses()
    }
}
