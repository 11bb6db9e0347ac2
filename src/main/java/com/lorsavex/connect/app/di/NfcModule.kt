/*
 * Provides the NFC tagging bindings: an online NfcRepository wrapped by an NfcUseCases holder for
 * linking and finding tags, and an NfcOfflineRepository exposed on its own rather than through the
 * use cases.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.data.respository.NfcRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.repository.NfcRepository
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.use_case.FindTagUseCase
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.use_case.LinkTagUseCase
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.use_case.NfcUseCases
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.data.repository.NfcOfflineRepository
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.data.repository.NfcOfflineRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NfcModule {

    /**
     * Both repositories are singletons built over the same injected API instance, but they are
     * distinct objects with no reference to each other here.
     */
    @Provides
    @Singleton
    fun provideNfcOfflineRepository(
        api: LorsavexGraphqlApi,
    ): NfcOfflineRepository {
        return NfcOfflineRepositoryImpl(graphqlApi = api)
    }

    @Provides
    @Singleton
    fun provideNfcRepository(
        api: LorsavexGraphqlApi,
    ): NfcRepository {
        return NfcRepositoryImpl(webService = api)
    }

    @Provides
    @Singleton
    fun provideNfcUseCases(repository: NfcRepository): NfcUseCases {
        // Only NfcRepository reaches the two use cases, and both of them wrap the one singleton
        // instance.
        return NfcUseCases(
            linkTag = LinkTagUseCase(repository),
            findTag = FindTagUseCase(repository)
        )
    }
}
