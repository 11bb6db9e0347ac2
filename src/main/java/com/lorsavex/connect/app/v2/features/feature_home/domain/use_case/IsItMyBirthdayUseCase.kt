/*
 * Returns HomeRepository's birthday check as a Resource of Boolean, unchanged, through the
 * BaseUseCase executeUseCase hook with Unit input.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository
import javax.inject.Inject

class IsItMyBirthdayUseCase @Inject constructor(
    private val homeRepository: HomeRepository
): BaseUseCase<Unit, Resource<Boolean>>() {

    /**
     * A Resource.Error is distinct from a Success holding false, so callers should check both
     * cases.
     */
    override suspend fun executeUseCase(input: Unit): Resource<Boolean> {
        return  homeRepository.isItMyBirthday()

    }

}
