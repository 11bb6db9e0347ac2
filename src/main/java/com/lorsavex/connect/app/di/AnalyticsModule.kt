/*
 * Builds the single AnalyticsManager for the app. It registers a debug service and then a Firebase
 * service, and initialises the manager, so every class that injects it shares one configured
 * instance.
 */
package com.lorsavex.connect.app.di

import android.content.Context
import com.lorsavex.connect.app.core.analytics.AnalyticsManager
import com.lorsavex.connect.app.core.analytics.services.DebugAnalyticsService
import com.lorsavex.connect.app.core.analytics.services.FirebaseAnalyticsService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    @Singleton
    @Provides
    fun provideAnalyticsManager(@ApplicationContext context: Context): AnalyticsManager {

        val analyticsManager = AnalyticsManager()

        analyticsManager.add(DebugAnalyticsService())
        analyticsManager.add(FirebaseAnalyticsService())

        // init runs only after both add calls, so both services are registered before
        // initialisation. The application context is passed because this singleton outlives any
        // activity.
        analyticsManager.init(context)
        return analyticsManager
    }
}
