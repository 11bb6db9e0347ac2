/*
 * Fetches the notification list from HomeRepository through executeUseCase and returns its
 * Resource as is, with no filtering or sorting.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.core.model.UserNotification
import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository
import javax.inject.Inject

class GetHomeNotificationsUseCase @Inject constructor(
    private val homeRepository: HomeRepository
) : BaseUseCase<Unit, Resource<List<UserNotification>>>() {
    /**
     * Input is Unit because the repository call takes no arguments.
     */
    override suspend fun executeUseCase(input: Unit): Resource<List<UserNotification>> {
        return homeRepository.getHomeNotifications()
    }
}
