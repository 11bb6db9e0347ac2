/*
 * Provides the citizenship data layer: any class that requests CitizenshipRepository gets one
 * shared CitizenshipRepositoryImpl built over the GraphQL API.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.feature_team_organisation.data.repository.CitizenshipRepository
import com.lorsavex.connect.app.v2.features.feature_personal_details.data.repository.CitizenshipRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ProfileModule {
    /**
     * Dagger binds by return type, not by method name, so this provider serves
     * CitizenshipRepository even though it is called provideProfileRepository.
     */
    @Provides
    @Singleton
    fun provideProfileRepository(
        api: LorsavexGraphqlApi,
    ): CitizenshipRepository {
        return CitizenshipRepositoryImpl(graphqlApi = api)
    }
}
