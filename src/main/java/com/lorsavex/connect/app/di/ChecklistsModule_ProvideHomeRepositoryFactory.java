/*
 * Supplies a HomeRepository by feeding the LorsavexGraphqlApi from its provider into
 * ChecklistsModule.INSTANCE.provideHomeRepository and rejecting null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ChecklistsModule#provideHomeRepository(com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChecklistsModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  /**
   * Consulted on every get(); no result is cached in this factory.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public ChecklistsModule_ProvideHomeRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeRepository get() {
    // Calls the static method below, so injected use and direct calls share one code path.
    return provideHomeRepository(apiProvider.get());
  }

  public static ChecklistsModule_ProvideHomeRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    // Returns a fresh factory on every call.
    return new ChecklistsModule_ProvideHomeRepositoryFactory(apiProvider);
  }

  public static HomeRepository provideHomeRepository(LorsavexGraphqlApi api) {
    // The api argument is passed through unchecked; only the repository returned by the module is
    // checked for null.
    return Preconditions.checkNotNullFromProvides(ChecklistsModule.INSTANCE.provideHomeRepository(api));
  }
}
