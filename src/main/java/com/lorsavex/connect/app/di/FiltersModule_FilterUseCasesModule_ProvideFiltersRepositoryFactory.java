/*
 * Builds a FiltersRepository from two dependencies, a LorsavexGraphqlApi and a
 * SharedPreferencesRepository, via provideFiltersRepository on the module nested in FiltersModule.
 * get resolves the API first and the preferences repository second, then delegates to the static
 * provide method. That method rejects a null repository.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded here but not enforced by get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FiltersModule_FilterUseCasesModule_ProvideFiltersRepositoryFactory implements Factory<FiltersRepository> {
  // Both providers stay unresolved until get, so building this factory neither creates the API nor
  // reads preferences.
  private final Provider<LorsavexGraphqlApi> apiProvider;

  private final Provider<SharedPreferencesRepository> preferencesRepositoryProvider;

  public FiltersModule_FilterUseCasesModule_ProvideFiltersRepositoryFactory(
      Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public FiltersRepository get() {
    // The argument order fixes resolution order: the API provider is asked before the preferences
    // provider. If the first throws, the second is never consulted.
    return provideFiltersRepository(apiProvider.get(), preferencesRepositoryProvider.get());
  }

  public static FiltersModule_FilterUseCasesModule_ProvideFiltersRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    return new FiltersModule_FilterUseCasesModule_ProvideFiltersRepositoryFactory(apiProvider, preferencesRepositoryProvider);
  }

  public static FiltersRepository provideFiltersRepository(LorsavexGraphqlApi api,
      SharedPreferencesRepository preferencesRepository) {
    // Dagger's check converts a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FiltersModule.FilterUseCasesModule.INSTANCE.provideFiltersRepository(api, preferencesRepository));
  }
}
