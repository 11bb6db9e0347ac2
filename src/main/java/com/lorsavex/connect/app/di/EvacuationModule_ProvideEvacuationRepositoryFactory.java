/*
 * Creates an EvacuationRepository by resolving a LorsavexGraphqlApi and passing it to
 * EvacuationModule's provideEvacuationRepository. The factory stores only the API provider, and
 * get resolves it lazily. The static provide method is the single call into the module, and it
 * refuses a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded, not applied: get itself creates through the module every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvacuationModule_ProvideEvacuationRepositoryFactory implements Factory<EvacuationRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public EvacuationModule_ProvideEvacuationRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EvacuationRepository get() {
    // Resolving the API here rather than in the constructor defers any network setup until the
    // repository is first needed.
    return provideEvacuationRepository(apiProvider.get());
  }

  public static EvacuationModule_ProvideEvacuationRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new EvacuationModule_ProvideEvacuationRepositoryFactory(apiProvider);
  }

  public static EvacuationRepository provideEvacuationRepository(LorsavexGraphqlApi api) {
    // Null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(EvacuationModule.INSTANCE.provideEvacuationRepository(api));
  }
}
