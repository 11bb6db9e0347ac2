/*
 * Creates GetMaintenanceRoomsUseCase objects for dependency injection around one Provider of
 * MaintenanceRepository. Each get asks the provider for a repository and wraps it in a newly
 * constructed use case.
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
public final class GetMaintenanceRoomsUseCase_Factory implements Factory<GetMaintenanceRoomsUseCase> {
  private final Provider<MaintenanceRepository> repositoryProvider;

  public GetMaintenanceRoomsUseCase_Factory(Provider<MaintenanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMaintenanceRoomsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMaintenanceRoomsUseCase_Factory create(
      Provider<MaintenanceRepository> repositoryProvider) {
    return new GetMaintenanceRoomsUseCase_Factory(repositoryProvider);
  }

  // Takes a ready repository instead of a provider, which lets callers build the use case without
  // the injection graph.
  public static GetMaintenanceRoomsUseCase newInstance(MaintenanceRepository repository) {
    return new GetMaintenanceRoomsUseCase(repository);
  }
}
