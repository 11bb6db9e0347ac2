/*
 * Yields a MoreRepository: the LorsavexGraphqlApi from its provider goes to
 * ChecklistsModule.INSTANCE.provideMoreRepository, and a null result is refused.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_more.domain.repository.MoreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ChecklistsModule#provideMoreRepository(com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChecklistsModule_ProvideMoreRepositoryFactory implements Factory<MoreRepository> {
  /**
   * Asked for an API on every get(); this factory holds no result between calls.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public ChecklistsModule_ProvideMoreRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MoreRepository get() {
    // Each call runs the module method again with the API the provider returns at that moment.
    return provideMoreRepository(apiProvider.get());
  }

  public static ChecklistsModule_ProvideMoreRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new ChecklistsModule_ProvideMoreRepositoryFactory(apiProvider);
  }

  public static MoreRepository provideMoreRepository(LorsavexGraphqlApi api) {
    // A null MoreRepository from the module throws at this point; the api argument itself is
    // forwarded without a check.
    return Preconditions.checkNotNullFromProvides(ChecklistsModule.INSTANCE.provideMoreRepository(api));
  }
}
