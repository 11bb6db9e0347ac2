/*
 * Provides EvacuationRepository as an application-wide singleton backed by
 * EvacuationRepositoryImpl and the shared GraphQL API client.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository
import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object EvacuationModule {

    /**
     * Injection sites request the declared interface type. EvacuationRepositoryImpl itself is not
     * bound, so injecting it directly would fail to resolve.
     */
    @Provides
    @Singleton
    fun provideEvacuationRepository(
        api: LorsavexGraphqlApi
    ): EvacuationRepository = EvacuationRepositoryImpl(api)
}
