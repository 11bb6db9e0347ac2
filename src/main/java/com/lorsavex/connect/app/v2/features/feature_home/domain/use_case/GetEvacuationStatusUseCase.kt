/*
 * Fetches the evacuation status string from HomeRepository through the BaseUseCase executeUseCase
 * hook, taking Unit as input since the call needs no arguments.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository
import javax.inject.Inject

class GetEvacuationStatusUseCase @Inject constructor(
    val homeRepository: HomeRepository
): BaseUseCase<Unit, Resource<String>>() {

  override suspend fun executeUseCase(input: Unit): Resource<String> {
      return  homeRepository.getEvacuationStatus()

  }

}
