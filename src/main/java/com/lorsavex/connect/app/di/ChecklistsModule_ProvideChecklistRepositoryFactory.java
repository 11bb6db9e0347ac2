/*
 * Builds a ChecklistRepository by taking a LorsavexGraphqlApi from its provider and passing it to
 * ChecklistsModule.INSTANCE.provideChecklistRepository, then rejecting a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.repository.ChecklistRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ChecklistsModule#provideChecklistRepository(com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChecklistsModule_ProvideChecklistRepositoryFactory implements Factory<ChecklistRepository> {
  /**
   * Read on every get(); nothing is cached here, so any sharing of the API depends on this
   * provider.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public ChecklistsModule_ProvideChecklistRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChecklistRepository get() {
    // The API is resolved before the module method runs, so a failure in the provider surfaces
    // first.
    return provideChecklistRepository(apiProvider.get());
  }

  public static ChecklistsModule_ProvideChecklistRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new ChecklistsModule_ProvideChecklistRepositoryFactory(apiProvider);
  }

  public static ChecklistRepository provideChecklistRepository(LorsavexGraphqlApi api) {
    // Callable directly with an API in hand; a null from the module throws here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(ChecklistsModule.INSTANCE.provideChecklistRepository(api));
  }
}
