/*
 * Binds the lost-and-found repository interface to one LostAndFoundRepositoryImpl built over the
 * GraphQL API.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository.LostAndFoundRepository
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository.LostAndFoundRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LostAndFoundModule {

    @Provides
    @Singleton
    fun provideLostAndFoundRepository(api: LorsavexGraphqlApi): LostAndFoundRepository {
        return LostAndFoundRepositoryImpl(api)
    }

}
