/*
 * Supplies an AwardsRepository from a LorsavexGraphqlApi. get() reads the api provider and passes
 * the api to provideAwardsModule, which calls the same-named method on AwardsModule.INSTANCE.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_awards.data.repository.AwardsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AwardsModule_ProvideAwardsModuleFactory implements Factory<AwardsRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public AwardsModule_ProvideAwardsModuleFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Returns an AwardsRepository. Nothing is cached, so each call reaches the module again.
   */
  @Override
  public AwardsRepository get() {
    return provideAwardsModule(apiProvider.get());
  }

  public static AwardsModule_ProvideAwardsModuleFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new AwardsModule_ProvideAwardsModuleFactory(apiProvider);
  }

  /**
   * A null from the module becomes a NullPointerException instead of a null repository.
   */
  public static AwardsRepository provideAwardsModule(LorsavexGraphqlApi api) {
    return Preconditions.checkNotNullFromProvides(AwardsModule.INSTANCE.provideAwardsModule(api));
  }
}
