/*
 * Passes a LostItem straight to the repository's changeItemStatus and returns its Resource<Unit>
 * as it comes back; this use case adds no checks or mapping of its own.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository.LostAndFoundRepository
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.LostItem
import javax.inject.Inject
import kotlin.Unit

class ChangeItemStatusUseCase @Inject constructor(
    private val lostAndFoundRepository: LostAndFoundRepository
) : BaseUseCase<LostItem, Resource<Unit>>() {
    /**
     * The caller's LostItem reaches the repository unaltered.
     */
    override suspend fun executeUseCase(input: LostItem): Resource<Unit> {
        return lostAndFoundRepository.changeItemStatus(input)
    }
}
