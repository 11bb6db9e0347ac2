/*
 * Provides the VisitorsRepository binding app-wide, backed by VisitorsRepositoryImpl over the
 * GraphQL API.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_visitors.data.repository.VisitorsRepository
import com.lorsavex.connect.app.v3.features.feature_visitors.data.repository.VisitorsRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object VisitorsModule {
    @Provides
    @Singleton
    fun provideSuppliersRepository(
        api: LorsavexGraphqlApi,
        preferencesRepository: SharedPreferencesRepository
    ): VisitorsRepository {
        return VisitorsRepositoryImpl(api)
    }
}
