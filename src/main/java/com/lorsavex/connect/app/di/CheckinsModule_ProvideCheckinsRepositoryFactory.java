/*
 * Produces a CheckinsRepository from a LorsavexGraphqlApi. get() fetches the api from its provider
 * and hands it to provideCheckinsRepository, which calls the same-named method on
 * CheckinsModule.INSTANCE and throws if it returns null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CheckinsModule_ProvideCheckinsRepositoryFactory implements Factory<CheckinsRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public CheckinsModule_ProvideCheckinsRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * No result is kept, so every call reaches the api provider and the module again.
   */
  @Override
  public CheckinsRepository get() {
    return provideCheckinsRepository(apiProvider.get());
  }

  public static CheckinsModule_ProvideCheckinsRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new CheckinsModule_ProvideCheckinsRepositoryFactory(apiProvider);
  }

  /**
   * Can be used directly with an api in hand, without building a factory.
   */
  public static CheckinsRepository provideCheckinsRepository(LorsavexGraphqlApi api) {
    return Preconditions.checkNotNullFromProvides(CheckinsModule.INSTANCE.provideCheckinsRepository(api));
  }
}
