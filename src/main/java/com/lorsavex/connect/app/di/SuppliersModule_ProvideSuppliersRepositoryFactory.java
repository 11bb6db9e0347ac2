/*
 * Supplies a SuppliersRepository to Dagger by pulling a LorsavexGraphqlApi and a
 * SharedPreferencesRepository from their providers and handing them to SuppliersModule's provider
 * method. The static create method builds a factory from the two providers. Each get call resolves
 * both dependencies and delegates to the static provideSuppliersRepository, which makes the module
 * call and then a null check, so callers that already hold both dependencies can use it without a
 * factory.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository.SuppliersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here; this class keeps no instance, so every get call
 * returns whatever the module method returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SuppliersModule_ProvideSuppliersRepositoryFactory implements Factory<SuppliersRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  private final Provider<SharedPreferencesRepository> preferencesRepositoryProvider;

  public SuppliersModule_ProvideSuppliersRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SuppliersRepository get() {
    // Java evaluates arguments left to right, so the API provider is resolved before the
    // preferences provider.
    return provideSuppliersRepository(apiProvider.get(), preferencesRepositoryProvider.get());
  }

  public static SuppliersModule_ProvideSuppliersRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    return new SuppliersModule_ProvideSuppliersRepositoryFactory(apiProvider, preferencesRepositoryProvider);
  }

  public static SuppliersRepository provideSuppliersRepository(LorsavexGraphqlApi api,
      SharedPreferencesRepository preferencesRepository) {
    // A null from the module method is rejected here with an exception instead of entering the
    // dependency graph.
    return Preconditions.checkNotNullFromProvides(SuppliersModule.INSTANCE.provideSuppliersRepository(api, preferencesRepository));
  }
}
