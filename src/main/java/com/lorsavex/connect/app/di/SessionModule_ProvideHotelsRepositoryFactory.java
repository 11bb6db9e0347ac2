/*
 * Supplies a HotelsRepository that SessionModule.INSTANCE builds from a LorsavexGraphqlApi. The
 * path is the same as the other session repository factories: provider, then module, then null
 * check.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.session.app.domain.repository.HotelsRepository;
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideHotelsRepositoryFactory implements Factory<HotelsRepository> {
  /**
   * Kept as a provider so the api is not fetched until a repository is requested.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public SessionModule_ProvideHotelsRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HotelsRepository get() {
    // Each call returns whatever the module produces at that moment; nothing is remembered between
    // calls.
    return provideHotelsRepository(apiProvider.get());
  }

  public static SessionModule_ProvideHotelsRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new SessionModule_ProvideHotelsRepositoryFactory(apiProvider);
  }

  public static HotelsRepository provideHotelsRepository(LorsavexGraphqlApi api) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideHotelsRepository(api));
  }
}
