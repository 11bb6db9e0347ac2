/*
 * Creates a LostAndFoundRepository by passing a LorsavexGraphqlApi to LostAndFoundModule's
 * provideLostAndFoundRepository. The only stored state is the API provider, which get resolves at
 * call time. The static provide method is shared by get and any direct caller, so the null check
 * applies on both paths.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository.LostAndFoundRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded but get does not cache, so every call reaches the module method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LostAndFoundModule_ProvideLostAndFoundRepositoryFactory implements Factory<LostAndFoundRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public LostAndFoundModule_ProvideLostAndFoundRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LostAndFoundRepository get() {
    // Resolving here defers API creation until a repository is actually requested.
    return provideLostAndFoundRepository(apiProvider.get());
  }

  public static LostAndFoundModule_ProvideLostAndFoundRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new LostAndFoundModule_ProvideLostAndFoundRepositoryFactory(apiProvider);
  }

  public static LostAndFoundRepository provideLostAndFoundRepository(LorsavexGraphqlApi api) {
    // Null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LostAndFoundModule.INSTANCE.provideLostAndFoundRepository(api));
  }
}
