/*
 * Sends a LostItem to the repository's createLostItem and hands back its Resource<Unit>; success
 * or failure is decided by the repository, not by this class.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository.LostAndFoundRepository
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.LostItem
import javax.inject.Inject
import kotlin.Unit

class CreateLostItemUseCase @Inject constructor(
    private val lostAndFoundRepository: LostAndFoundRepository
) : BaseUseCase<LostItem, Resource<Unit>>() {
    /**
     * Resource<Unit> carries no data, only the outcome that Resource wraps.
     */
    override suspend fun executeUseCase(input: LostItem): Resource<Unit> {
        return lostAndFoundRepository.createLostItem(input)
    }
}
