/*
 * Exposes HomeRepository's favourite-button Flow without transformation, so each emitted Resource
 * reaches the collector as the repository produced it.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetHomeFavouriteButtonsUseCase @Inject constructor(
    private val homeRepository: HomeRepository
) : BaseUseCase<Unit, Flow<Resource<List<FavouriteButton>>>>() {
    /**
     * Callers must collect the returned Flow to receive any list, because this call itself yields
     * no buttons.
     */
    override suspend fun executeUseCase(input: Unit): Flow<Resource<List<FavouriteButton>>> {
        return homeRepository.getHomeFavouriteButtons()
    }
}
