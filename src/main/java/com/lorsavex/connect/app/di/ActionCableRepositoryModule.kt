/*
 * Binds ActionCableRepository across the app to one ActionCableRepositoryImpl. It is created with
 * no constructor arguments on first request and then shared by every injection site for the life
 * of the singleton component.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.v2.features.feature_maintab.repository.ActionCableRepository
import com.lorsavex.connect.app.v2.features.feature_maintab.repository.ActionCableRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ActionCableRepositoryModule {

    @Provides
    @Singleton
    fun provideActionCableRepository(): ActionCableRepository {
        return ActionCableRepositoryImpl()
    }
}
