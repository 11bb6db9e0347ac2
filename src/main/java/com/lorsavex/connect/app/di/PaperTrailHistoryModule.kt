/*
 * Makes PaperTrailHistoryRepository injectable across the whole app: Dagger matches requests by
 * the interface return type, calls this provider once, and keeps the resulting
 * PaperTrailHistoryRepositoryImpl, built over the shared GraphQL API, for every later injection.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.paper_trail_history.data.repository.PaperTrailHistoryRepository
import com.lorsavex.connect.app.v3.features.paper_trail_history.data.repository.PaperTrailHistoryRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PaperTrailHistoryModule {

    @Provides
    @Singleton
    fun providePaperTrailHistoryRepository(
        api: LorsavexGraphqlApi,
    ): PaperTrailHistoryRepository {
        return PaperTrailHistoryRepositoryImpl(graphqlApi = api)
    }
}
