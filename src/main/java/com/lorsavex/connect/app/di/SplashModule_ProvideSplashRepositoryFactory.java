/*
 * Supplies a SplashRepository that SplashModule.INSTANCE builds from two inputs, a
 * LorsavexGraphqlApi and a SharedPreferencesRepository. get() pulls one value from each stored
 * provider and passes both to the static provide method. That method can also be called directly
 * with values already in hand.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_splash.repository.SplashRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SplashModule_ProvideSplashRepositoryFactory implements Factory<SplashRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  /**
   * The second dependency is kept as a provider, like the api, so neither is resolved before
   * get().
   */
  private final Provider<SharedPreferencesRepository> preferencesRepositoryProvider;

  public SplashModule_ProvideSplashRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SplashRepository get() {
    // Arguments follow the module method's order, api first and then the preferences repository.
    // Java evaluates them left to right, so the api provider is called before the preferences
    // provider.
    return provideSplashRepository(apiProvider.get(), preferencesRepositoryProvider.get());
  }

  public static SplashModule_ProvideSplashRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    return new SplashModule_ProvideSplashRepositoryFactory(apiProvider, preferencesRepositoryProvider);
  }

  public static SplashRepository provideSplashRepository(LorsavexGraphqlApi api,
      SharedPreferencesRepository preferencesRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SplashModule.INSTANCE.provideSplashRepository(api, preferencesRepository));
  }
}
