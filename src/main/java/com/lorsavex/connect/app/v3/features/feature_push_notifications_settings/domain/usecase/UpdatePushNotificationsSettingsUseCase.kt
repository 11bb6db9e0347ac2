/*
 * Saves push notification settings by passing the given object unchanged to
 * PushNotificationsSettingsRepository and returning its Resource of String.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.data.repository.PushNotificationsSettingsRepository
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.model.PushNotificationsSettings

import javax.inject.Inject

/**
 * Uses the same repository type as GetPushNotificationsSettingsUseCase, so reads and writes go
 * through one data layer.
 */
class UpdatePushNotificationsSettingsUseCase @Inject constructor(
    private val pushNotificationsSettingsRepository: PushNotificationsSettingsRepository
) : BaseUseCase<PushNotificationsSettings, Resource<String>>() {
    /**
     * The whole settings object is sent rather than a single changed field; the String payload and
     * any failure come straight from the repository's Resource.
     */
    override suspend fun executeUseCase(input: PushNotificationsSettings): Resource<String> {
        return pushNotificationsSettingsRepository.updatePushNotificationsSettingsUseCase(input)
    }
}
