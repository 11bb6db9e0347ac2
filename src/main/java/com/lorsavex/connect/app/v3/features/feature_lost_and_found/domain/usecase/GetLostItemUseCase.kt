/*
 * Loads a single lost item by a String key through the repository's getLostItem, returning the
 * Resource<LostItem> it yields without change.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository.LostAndFoundRepository
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.LostItem
import javax.inject.Inject

class GetLostItemUseCase @Inject constructor(
    private val lostAndFoundRepository: LostAndFoundRepository
) : BaseUseCase<String, Resource<LostItem>>() {
    /**
     * An empty or unknown key is not rejected here; the repository's Resource decides that
     * outcome.
     */
    override suspend fun executeUseCase(input: String): Resource<LostItem> {
        return lostAndFoundRepository.getLostItem(input)
    }
}
