/*
 * Binds the housekeeping repository interface to one app-wide implementation that Hilt builds once
 * and reuses.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository.HousekeepingRepository
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository.HousekeepingRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HousekeepingModule {
    @Provides
    @Singleton
    fun provideHousekeepingRepository(
        api: LorsavexGraphqlApi,
        preferencesRepository: SharedPreferencesRepository
    ): HousekeepingRepository {
        // Each other repository built in these modules takes only the GraphQL API, but this one
        // also receives the shared-preferences repository, so both must be bindable in the
        // singleton component.
        return HousekeepingRepositoryImpl(api, preferencesRepository)
    }
}
