/*
 * Supplies a LibraryRepository built from a LorsavexGraphqlApi through LibraryModule's
 * provideConciergeRepository. The method names mention Concierge, but the type produced is
 * LibraryRepository, distinct from the ConciergeRepository bound by ConciergeModule's factory.
 * create builds this factory, and get resolves the API before delegating.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.repository.LibraryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only declared here; get keeps no instance between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibraryModule_ProvideConciergeRepositoryFactory implements Factory<LibraryRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public LibraryModule_ProvideConciergeRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LibraryRepository get() {
    // The API comes from the provider per call, not at construction.
    return provideConciergeRepository(apiProvider.get());
  }

  public static LibraryModule_ProvideConciergeRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new LibraryModule_ProvideConciergeRepositoryFactory(apiProvider);
  }

  public static LibraryRepository provideConciergeRepository(LorsavexGraphqlApi api) {
    // A null LibraryRepository from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LibraryModule.INSTANCE.provideConciergeRepository(api));
  }
}
