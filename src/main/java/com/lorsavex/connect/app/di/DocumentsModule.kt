/*
 * Binds DocStoreRepository to DocStoreRepositoryImpl over the shared LorsavexGraphqlApi, as one
 * app-wide instance.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_docstore.data.repository.DocStoreRepository
import com.lorsavex.connect.app.v3.features.feature_docstore.data.repository.DocStoreRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DocumentsModule {

    /**
     * Dagger keys this binding by its declared return type, DocStoreRepository; the method name
     * plays no part in lookup.
     */
    @Provides
    @Singleton
    fun provideTeamOrgRepository(
        api: LorsavexGraphqlApi
    ):DocStoreRepository = DocStoreRepositoryImpl(api)
}
