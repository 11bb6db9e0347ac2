/*
 * Creates GetMaintenanceChecklistDataUseCase objects for dependency injection, wrapping a single
 * Provider of the MaintenanceRepository interface. Which implementation the use case receives is
 * set by the binding behind that provider, not by this factory.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository;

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
public final class GetMaintenanceChecklistDataUseCase_Factory implements Factory<GetMaintenanceChecklistDataUseCase> {
  private final Provider<MaintenanceRepository> repositoryProvider;

  public GetMaintenanceChecklistDataUseCase_Factory(
      Provider<MaintenanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMaintenanceChecklistDataUseCase get() {
    // Each get resolves the repository and constructs a new use case, with no caching at this
    // level.
    return newInstance(repositoryProvider.get());
  }

  public static GetMaintenanceChecklistDataUseCase_Factory create(
      Provider<MaintenanceRepository> repositoryProvider) {
    return new GetMaintenanceChecklistDataUseCase_Factory(repositoryProvider);
  }

  public static GetMaintenanceChecklistDataUseCase newInstance(MaintenanceRepository repository) {
    return new GetMaintenanceChecklistDataUseCase(repository);
  }
}
