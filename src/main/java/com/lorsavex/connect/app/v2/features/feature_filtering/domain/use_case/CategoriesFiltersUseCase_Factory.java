/*
 * Builds CategoriesFiltersUseCase objects for injection from a FilteringRepository provider. Each
 * get call asks the provider for a repository and passes it to newInstance, which constructs a new
 * use case, so no two calls return the same object. create only stores the provider, so nothing is
 * resolved until get.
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
public final class CategoriesFiltersUseCase_Factory implements Factory<CategoriesFiltersUseCase> {
  private final Provider<FilteringRepository> repositoryProvider;

  public CategoriesFiltersUseCase_Factory(Provider<FilteringRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoriesFiltersUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CategoriesFiltersUseCase_Factory create(
      Provider<FilteringRepository> repositoryProvider) {
    return new CategoriesFiltersUseCase_Factory(repositoryProvider);
  }

  // Lets a caller construct the use case from a repository it already holds.
  public static CategoriesFiltersUseCase newInstance(FilteringRepository repository) {
    return new CategoriesFiltersUseCase(repository);
  }
}
