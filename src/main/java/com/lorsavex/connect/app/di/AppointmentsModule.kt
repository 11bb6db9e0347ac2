/*
 * Binds AppointmentsRepository to one AppointmentsRepositoryImpl built on the injected GraphQL
 * API. The expression-bodied provider returns the interface type, so callers depend only on
 * AppointmentsRepository and all share a single instance.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.AppointmentsRepository
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.AppointmentsRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppointmentsModule {

    @Singleton
    @Provides
    fun provideAppointmentsRepository(api: LorsavexGraphqlApi): AppointmentsRepository =
        AppointmentsRepositoryImpl(api)
}
