/*
 * Registers TeamOrgRepository in the app-wide Hilt graph, implemented by TeamOrgRepositoryImpl
 * over the GraphQL API and the shared preferences repository.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.repository.TeamOrgRepository
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.repository.TeamOrgRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TeamOrgModule {
    @Provides
    @Singleton
    fun provideTeamOrgRepository(
        api: LorsavexGraphqlApi,
        preferencesRepository: SharedPreferencesRepository
    ): TeamOrgRepository {
        return TeamOrgRepositoryImpl(api, preferencesRepository)
    }
}
