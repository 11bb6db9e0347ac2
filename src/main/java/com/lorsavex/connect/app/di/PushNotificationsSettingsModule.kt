/*
 * Binds PushNotificationsSettingsRepository for the whole app: Hilt calls this provider the first
 * time the interface is requested, passes in the shared GraphQL API, and because of the singleton
 * scope reuses the resulting PushNotificationsSettingsRepositoryImpl for every later injection.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.data.repository.PushNotificationsSettingsRepository
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.data.repository.PushNotificationsSettingsRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PushNotificationsSettingsModule {

    @Provides
    @Singleton
    fun providePushNotificationsSettingsRepository(
        api: LorsavexGraphqlApi,
    ): PushNotificationsSettingsRepository {
        return PushNotificationsSettingsRepositoryImpl(graphqlApi = api)
    }
}
