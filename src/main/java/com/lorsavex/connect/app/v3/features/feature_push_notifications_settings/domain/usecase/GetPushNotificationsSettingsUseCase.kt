/*
 * Fetches the push notification settings by handing the request to
 * PushNotificationsSettingsRepository, adding no logic of its own.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.data.repository.PushNotificationsSettingsRepository
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.model.PushNotificationsSettings

import javax.inject.Inject

/**
 * The repository is supplied through constructor injection and is the only state this class holds.
 */
class GetPushNotificationsSettingsUseCase @Inject constructor(
    private val pushNotificationsSettingsRepository: PushNotificationsSettingsRepository
) : BaseUseCase<Unit, Resource<PushNotificationsSettings>>() {
    /**
     * Input is Unit because the read takes no parameters; any failure reaches the caller inside
     * the returned Resource, since nothing here maps or catches it.
     */
    override suspend fun executeUseCase(input: Unit): Resource<PushNotificationsSettings> {
        return pushNotificationsSettingsRepository.getPushNotificationsSettingsUseCase()
    }
}
