/*
 * Creates UpdateRoomTaskUseCase objects for dependency injection from a Provider of
 * MaintenanceRepository. create returns a new factory each time, and get builds a new use case
 * from the repository the provider returns.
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
public final class UpdateRoomTaskUseCase_Factory implements Factory<UpdateRoomTaskUseCase> {
  private final Provider<MaintenanceRepository> repositoryProvider;

  public UpdateRoomTaskUseCase_Factory(Provider<MaintenanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateRoomTaskUseCase get() {
    // No result is cached, so two get calls give two separate use case objects that may still
    // share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateRoomTaskUseCase_Factory create(
      Provider<MaintenanceRepository> repositoryProvider) {
    return new UpdateRoomTaskUseCase_Factory(repositoryProvider);
  }

  public static UpdateRoomTaskUseCase newInstance(MaintenanceRepository repository) {
    return new UpdateRoomTaskUseCase(repository);
  }
}
