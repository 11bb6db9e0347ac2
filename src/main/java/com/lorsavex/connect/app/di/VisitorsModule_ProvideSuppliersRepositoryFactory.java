/*
 * Supplies a VisitorsRepository to Dagger from a LorsavexGraphqlApi and a
 * SharedPreferencesRepository, both obtained from injected providers. The static create method
 * builds a factory from those providers. Each get call resolves both of them and forwards to the
 * static provideSuppliersRepository, which calls VisitorsModule's method of the same name and
 * rejects a null result, so it can also be called directly when both dependencies are already
 * available.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_visitors.data.repository.VisitorsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is recorded as metadata; this class stores nothing between calls, so every
 * get call reaches the module method again.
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
public final class VisitorsModule_ProvideSuppliersRepositoryFactory implements Factory<VisitorsRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  private final Provider<SharedPreferencesRepository> preferencesRepositoryProvider;

  public VisitorsModule_ProvideSuppliersRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public VisitorsRepository get() {
    // Despite its name, this call builds a VisitorsRepository; the API is resolved before the
    // preferences repository.
    return provideSuppliersRepository(apiProvider.get(), preferencesRepositoryProvider.get());
  }

  public static VisitorsModule_ProvideSuppliersRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    return new VisitorsModule_ProvideSuppliersRepositoryFactory(apiProvider, preferencesRepositoryProvider);
  }

  public static VisitorsRepository provideSuppliersRepository(LorsavexGraphqlApi api,
      SharedPreferencesRepository preferencesRepository) {
    // A null returned by the module method throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(VisitorsModule.INSTANCE.provideSuppliersRepository(api, preferencesRepository));
  }
}
