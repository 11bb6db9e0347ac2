/*
 * Binds AwardsRepository to a single AwardsRepositoryImpl built on the GraphQL API and shared
 * app-wide. Hilt keys the binding on the return type, whatever the provider method is called.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_awards.data.repository.AwardsRepository
import com.lorsavex.connect.app.v3.features.feature_awards.data.repository.AwardsRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AwardsModule {

    @Provides
    @Singleton
    fun provideAwardsModule(api: LorsavexGraphqlApi): AwardsRepository {
        return AwardsRepositoryImpl(api)
    }
}
