/*
 * Provides GetRoomsUseCase to Dagger by drawing a MaintenanceIssuesRepository from the held
 * provider and passing it to the constructor through newInstance. create is the static entry for
 * building the factory, and get repeats the provider lookup on every request.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRoomsUseCase_Factory implements Factory<GetRoomsUseCase> {
  private final Provider<MaintenanceIssuesRepository> repositoryProvider;

  public GetRoomsUseCase_Factory(Provider<MaintenanceIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRoomsUseCase get() {
    // Each call constructs a new use case; which repository it gets depends on the provider's
    // scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetRoomsUseCase_Factory create(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    return new GetRoomsUseCase_Factory(repositoryProvider);
  }

  public static GetRoomsUseCase newInstance(MaintenanceIssuesRepository repository) {
    return new GetRoomsUseCase(repository);
  }
}
