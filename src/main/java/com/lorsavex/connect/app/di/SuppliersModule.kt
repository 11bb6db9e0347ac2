/*
 * Supplies the SuppliersRepository binding to the app-wide Hilt graph, backed by
 * SuppliersRepositoryImpl.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository.SuppliersRepository
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository.SuppliersRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Declared as an object, so Hilt calls its provider without creating a module instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object SuppliersModule {
    /**
     * Singleton SuppliersRepository for the app lifetime, built from the shared LorsavexGraphqlApi
     * binding.
     */
    @Provides
    @Singleton
    fun provideSuppliersRepository(
        api: LorsavexGraphqlApi,
        preferencesRepository: SharedPreferencesRepository
    ): SuppliersRepository {
        // The implementation is built from the API alone, and Hilt reuses this one instance across
        // all injection sites for the app's life.
        return SuppliersRepositoryImpl(api)
    }
}
