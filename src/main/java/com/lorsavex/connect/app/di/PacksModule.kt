/*
 * Binds the PacksListRepository interface to one application-scoped PacksListRepositoryImpl
 * constructed over the shared GraphQL API; no use-case wrapper is provided here, so the repository
 * itself is what gets injected.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListRepository
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PacksModule {

    @Provides
    @Singleton
    fun providePacksListRepository(
        api: LorsavexGraphqlApi,
    ): PacksListRepository {
        return PacksListRepositoryImpl(graphqlApi = api)
    }
}
