/*
 * Binds ConciergeRepository to ConciergeRepositoryImpl as an app-wide singleton built on the
 * shared LorsavexGraphqlApi.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_concierge.data.repository.ConciergeRepository
import com.lorsavex.connect.app.v3.features.feature_concierge.data.repository.ConciergeRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ConciergeModule {

    /**
     * This repository is injected directly, with no use-case bundle, and its declared return type
     * rather than a cast sets the bound interface.
     */
    @Provides
    @Singleton
    fun provideConciergeRepository(
        api: LorsavexGraphqlApi
    ): ConciergeRepository = ConciergeRepositoryImpl(
        api
    )
}
