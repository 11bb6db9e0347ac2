/*
 * Supplies a ConciergeRepository by pulling a LorsavexGraphqlApi from its provider and handing it
 * to ConciergeModule's provideConciergeRepository. The graph builds the factory through create,
 * then calls get each time it needs the repository. Both get and the static provide method end at
 * the same null-checked call into the module.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_concierge.data.repository.ConciergeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; get keeps no instance, so each call asks the module
 * for a repository again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConciergeModule_ProvideConciergeRepositoryFactory implements Factory<ConciergeRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public ConciergeModule_ProvideConciergeRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ConciergeRepository get() {
    // The API is resolved on every get call, not at construction, so a null provider only fails
    // here with a NullPointerException.
    return provideConciergeRepository(apiProvider.get());
  }

  public static ConciergeModule_ProvideConciergeRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new ConciergeModule_ProvideConciergeRepositoryFactory(apiProvider);
  }

  public static ConciergeRepository provideConciergeRepository(LorsavexGraphqlApi api) {
    // If the module method returns null, Dagger's check throws a NullPointerException instead of
    // letting null reach callers.
    return Preconditions.checkNotNullFromProvides(ConciergeModule.INSTANCE.provideConciergeRepository(api));
  }
}
