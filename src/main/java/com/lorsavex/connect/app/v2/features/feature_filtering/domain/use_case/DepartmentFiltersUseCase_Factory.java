/*
 * Supplies DepartmentFiltersUseCase objects for injection, built from a FilteringRepository. The
 * stored provider is consulted inside get, which passes its repository to newInstance; create
 * wraps a provider, and newInstance can also be called directly with a repository in hand.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DepartmentFiltersUseCase_Factory implements Factory<DepartmentFiltersUseCase> {
  private final Provider<FilteringRepository> repositoryProvider;

  public DepartmentFiltersUseCase_Factory(Provider<FilteringRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DepartmentFiltersUseCase get() {
    // Each call builds a new use case, and the repository is resolved here rather than when the
    // factory was made.
    return newInstance(repositoryProvider.get());
  }

  public static DepartmentFiltersUseCase_Factory create(
      Provider<FilteringRepository> repositoryProvider) {
    return new DepartmentFiltersUseCase_Factory(repositoryProvider);
  }

  public static DepartmentFiltersUseCase newInstance(FilteringRepository repository) {
    return new DepartmentFiltersUseCase(repository);
  }
}
