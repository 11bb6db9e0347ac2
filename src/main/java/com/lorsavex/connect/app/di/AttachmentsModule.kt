/*
 * Wires the attachments feature: the GraphQL API backs one FilesRepositoryImpl, which the attach
 * and delete use cases inside AttachmentsUseCases share. The use-case provider is declared before
 * the repository provider, but Dagger resolves bindings by type, not by declaration order.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_attachments.data.repository.FilesRepositoryImpl
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository.FilesRepository
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.use_case.AttachFileUseCase
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.use_case.AttachmentsUseCases
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.use_case.DeleteFileUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AttachmentsModule {

    /**
     * The method name does not affect which binding is produced, because Hilt keys it on the
     * AttachmentsUseCases return type.
     */
    @Provides
    @Singleton
    fun provideCommentsUseCases(repository: FilesRepository): AttachmentsUseCases {
        return AttachmentsUseCases(
            AttachFileUseCase(repository),
            DeleteFileUseCase(repository)
        )
    }

    @Provides
    @Singleton
    fun provideFilesRepository(api: LorsavexGraphqlApi): FilesRepository {
        return FilesRepositoryImpl(api)
    }
}
