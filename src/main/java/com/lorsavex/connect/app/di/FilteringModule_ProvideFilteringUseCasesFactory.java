/*
 * Wraps a FilteringRepository into FilteringUseCases through FilteringModule's
 * provideFilteringUseCases. get resolves the repository from its provider before calling the
 * module. Resolving the use cases therefore also resolves the repository, which in turn needs the
 * GraphQL API. The constructor and create only store the provider.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository;
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Recorded as Singleton, but get returns whatever the module builds on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilteringModule_ProvideFilteringUseCasesFactory implements Factory<FilteringUseCases> {
  private final Provider<FilteringRepository> repositoryProvider;

  public FilteringModule_ProvideFilteringUseCasesFactory(
      Provider<FilteringRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilteringUseCases get() {
    // The repository is resolved per call; a null provider fails here with a NullPointerException,
    // not at construction.
    return provideFilteringUseCases(repositoryProvider.get());
  }

  public static FilteringModule_ProvideFilteringUseCasesFactory create(
      Provider<FilteringRepository> repositoryProvider) {
    return new FilteringModule_ProvideFilteringUseCasesFactory(repositoryProvider);
  }

  public static FilteringUseCases provideFilteringUseCases(FilteringRepository repository) {
    // A null FilteringUseCases from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FilteringModule.INSTANCE.provideFilteringUseCases(repository));
  }
}
