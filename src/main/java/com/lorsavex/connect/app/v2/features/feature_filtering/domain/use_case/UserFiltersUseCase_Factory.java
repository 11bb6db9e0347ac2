/*
 * Produces UserFiltersUseCase objects for injection, each built around a FilteringRepository. The
 * stored provider is queried inside get, whose result goes to newInstance, while create returns a
 * factory wrapping a given provider without querying it.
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
public final class UserFiltersUseCase_Factory implements Factory<UserFiltersUseCase> {
  private final Provider<FilteringRepository> repositoryProvider;

  public UserFiltersUseCase_Factory(Provider<FilteringRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserFiltersUseCase get() {
    // Each call constructs a new use case, and the repository is resolved now rather than when the
    // factory was built.
    return newInstance(repositoryProvider.get());
  }

  public static UserFiltersUseCase_Factory create(Provider<FilteringRepository> repositoryProvider) {
    return new UserFiltersUseCase_Factory(repositoryProvider);
  }

  public static UserFiltersUseCase newInstance(FilteringRepository repository) {
    return new UserFiltersUseCase(repository);
  }
}
