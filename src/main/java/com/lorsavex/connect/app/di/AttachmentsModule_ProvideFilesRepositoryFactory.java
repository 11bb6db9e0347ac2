/*
 * Creates a FilesRepository from a LorsavexGraphqlApi. get() fetches the api and calls
 * provideFilesRepository, which asks AttachmentsModule.INSTANCE for the repository and rejects
 * null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository.FilesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AttachmentsModule_ProvideFilesRepositoryFactory implements Factory<FilesRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public AttachmentsModule_ProvideFilesRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * The api provider is consulted on every call, so the factory holds no api or repository between
   * calls.
   */
  @Override
  public FilesRepository get() {
    return provideFilesRepository(apiProvider.get());
  }

  public static AttachmentsModule_ProvideFilesRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new AttachmentsModule_ProvideFilesRepositoryFactory(apiProvider);
  }

  /**
   * Throws NullPointerException if AttachmentsModule returns null, so a null repository never
   * reaches callers.
   */
  public static FilesRepository provideFilesRepository(LorsavexGraphqlApi api) {
    return Preconditions.checkNotNullFromProvides(AttachmentsModule.INSTANCE.provideFilesRepository(api));
  }
}
