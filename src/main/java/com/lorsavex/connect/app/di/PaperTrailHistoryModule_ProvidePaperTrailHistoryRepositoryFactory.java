/*
 * Provides PaperTrailHistoryRepository by resolving a GraphQL API client through its provider and
 * passing it to the module's INSTANCE. The returned repository is null-checked before Dagger hands
 * it out.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.paper_trail_history.data.repository.PaperTrailHistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata only; this class itself calls the module again on each
 * get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaperTrailHistoryModule_ProvidePaperTrailHistoryRepositoryFactory implements Factory<PaperTrailHistoryRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public PaperTrailHistoryModule_ProvidePaperTrailHistoryRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaperTrailHistoryRepository get() {
    return providePaperTrailHistoryRepository(apiProvider.get());
  }

  public static PaperTrailHistoryModule_ProvidePaperTrailHistoryRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new PaperTrailHistoryModule_ProvidePaperTrailHistoryRepositoryFactory(apiProvider);
  }

  public static PaperTrailHistoryRepository providePaperTrailHistoryRepository(
      LorsavexGraphqlApi api) {
    // Static variant for callers that already hold an API client; a null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PaperTrailHistoryModule.INSTANCE.providePaperTrailHistoryRepository(api));
  }
}
