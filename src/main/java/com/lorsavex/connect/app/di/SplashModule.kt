/*
 * Binds SplashRepository app-wide for Hilt, backing it with a SplashRepositoryImpl that is given
 * both the GraphQL API and the shared preferences repository.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_splash.repository.SplashRepository
import com.lorsavex.connect.app.v2.features.feature_splash.repository.SplashRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SplashModule {
    @Provides
    @Singleton
    fun provideSplashRepository(
        api: LorsavexGraphqlApi,
        preferencesRepository: SharedPreferencesRepository
    ): SplashRepository {
        return SplashRepositoryImpl(api, preferencesRepository)
    }
}
