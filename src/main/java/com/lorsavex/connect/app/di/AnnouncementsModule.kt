/*
 * Wires the announcements feature: the GraphQL API goes into one AnnouncementsRepositoryImpl, and
 * that repository goes into the GetAnnouncementsUseCase held by AnnouncementsUseCases. Both
 * bindings are app-wide singletons, so every consumer of either type shares the same repository
 * instance.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_announcements.data.repository.AnnouncementsRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.repository.AnnouncementsRepository
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.use_case.AnnouncementsUseCases
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.use_case.GetAnnouncementsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AnnouncementsModule {

    @Provides
    @Singleton
    fun provideCheckinsRepository(
        api: LorsavexGraphqlApi
    ): AnnouncementsRepository {
        return AnnouncementsRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun provideMomentsUseCases(
        repository: AnnouncementsRepository
    ): AnnouncementsUseCases {
        return AnnouncementsUseCases(
            GetAnnouncementsUseCase(repository)
        )
    }
}
