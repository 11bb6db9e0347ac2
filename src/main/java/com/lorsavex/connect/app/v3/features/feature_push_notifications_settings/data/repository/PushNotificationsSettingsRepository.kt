/*
 * Declares the contract for loading and saving the two push notification settings, with each
 * result wrapped in a Resource.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.domain.model.PushNotificationsSettings

interface PushNotificationsSettingsRepository {

    suspend fun getPushNotificationsSettingsUseCase(): Resource<PushNotificationsSettings>

    /**
     * The returned Resource holds a string rather than the updated settings.
     */
    suspend fun updatePushNotificationsSettingsUseCase(
        input: PushNotificationsSettings
    ): Resource<String>
}
