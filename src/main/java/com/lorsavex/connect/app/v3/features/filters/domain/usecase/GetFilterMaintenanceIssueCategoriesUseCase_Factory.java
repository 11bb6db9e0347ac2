/*
 * Supplies GetFilterMaintenanceIssueCategoriesUseCase objects to Dagger, building each from a
 * FiltersRepository pulled from the stored provider when get runs.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase;

import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFilterMaintenanceIssueCategoriesUseCase_Factory implements Factory<GetFilterMaintenanceIssueCategoriesUseCase> {
  private final Provider<FiltersRepository> repositoryProvider;

  public GetFilterMaintenanceIssueCategoriesUseCase_Factory(
      Provider<FiltersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFilterMaintenanceIssueCategoriesUseCase get() {
    // Each call produces a new use case; whether the repository inside is the same object each
    // time depends on how the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetFilterMaintenanceIssueCategoriesUseCase_Factory create(
      Provider<FiltersRepository> repositoryProvider) {
    return new GetFilterMaintenanceIssueCategoriesUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already has, without going through the
   * provider.
   */
  public static GetFilterMaintenanceIssueCategoriesUseCase newInstance(
      FiltersRepository repository) {
    return new GetFilterMaintenanceIssueCategoriesUseCase(repository);
  }
}
