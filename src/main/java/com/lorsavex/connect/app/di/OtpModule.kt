/*
 * Binds OtpRepository to a single OtpRepositoryImpl built over the shared GraphQL API, so every
 * class that injects the interface in the singleton component gets the same instance.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_otp.data.repository.OtpRepository
import com.lorsavex.connect.app.v3.features.feature_otp.data.repository.OtpRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object OtpModule {

    @Provides
    @Singleton
    fun provideOtpRepository(
        api: LorsavexGraphqlApi,
    ): OtpRepository {
        return OtpRepositoryImpl(lorsavexGraphqlApi = api)
    }
}
