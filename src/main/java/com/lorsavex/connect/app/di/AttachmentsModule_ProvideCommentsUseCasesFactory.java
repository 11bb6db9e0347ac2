/*
 * Provides AttachmentsUseCases from a FilesRepository, the type the attachments files repository
 * factory returns. get() takes a repository from the stored provider and hands it to
 * provideCommentsUseCases, which calls AttachmentsModule.INSTANCE and throws on a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository.FilesRepository;
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.use_case.AttachmentsUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AttachmentsModule_ProvideCommentsUseCasesFactory implements Factory<AttachmentsUseCases> {
  private final Provider<FilesRepository> repositoryProvider;

  public AttachmentsModule_ProvideCommentsUseCasesFactory(
      Provider<FilesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call fetches the repository and calls the module method again; no result is kept.
   */
  @Override
  public AttachmentsUseCases get() {
    return provideCommentsUseCases(repositoryProvider.get());
  }

  public static AttachmentsModule_ProvideCommentsUseCasesFactory create(
      Provider<FilesRepository> repositoryProvider) {
    return new AttachmentsModule_ProvideCommentsUseCasesFactory(repositoryProvider);
  }

  /**
   * Can be called directly with a repository, bypassing the provider.
   */
  public static AttachmentsUseCases provideCommentsUseCases(FilesRepository repository) {
    return Preconditions.checkNotNullFromProvides(AttachmentsModule.INSTANCE.provideCommentsUseCases(repository));
  }
}
