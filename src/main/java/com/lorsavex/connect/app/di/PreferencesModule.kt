/*
 * Supplies one SharedPreferencesRepository for the whole app, built from the application context.
 */
package com.lorsavex.connect.app.di

import android.content.Context
import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * This module is a class rather than an object, so Hilt creates an instance of it in order to call
 * its provider.
 */
@Module
@InstallIn(SingletonComponent::class)
class PreferencesModule {

    @Provides
    @Singleton
    fun provideSharedPreferencesRepository(@ApplicationContext context: Context): SharedPreferencesRepository {
        return SharedPreferencesRepositoryImpl(context)
    }
}
