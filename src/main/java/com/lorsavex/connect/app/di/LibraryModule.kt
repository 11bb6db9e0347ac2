/*
 * Binds LibraryRepository to a single GraphQL-backed LibraryRepositoryImpl that is shared across
 * the app.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.repository.LibraryRepository
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.repository.LibraryRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LibraryModule {

    /**
     * Dagger matches this provider by its LibraryRepository return type, not by the
     * provideConciergeRepository name, so the name does not affect what gets injected.
     */
    @Provides
    @Singleton
    fun provideConciergeRepository(api: LorsavexGraphqlApi): LibraryRepository {
        return LibraryRepositoryImpl(api)
    }

}
