/*
 * Creates GetRoomChecklistUseCase objects for dependency injection from a single Provider of
 * MaintenanceRepository. get resolves the repository and delegates to newInstance, which runs the
 * use case constructor.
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
public final class GetRoomChecklistUseCase_Factory implements Factory<GetRoomChecklistUseCase> {
  private final Provider<MaintenanceRepository> repositoryProvider;

  public GetRoomChecklistUseCase_Factory(Provider<MaintenanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRoomChecklistUseCase get() {
    // Each call yields a new use case. Any sharing of the repository between instances comes only
    // from the provider's binding scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetRoomChecklistUseCase_Factory create(
      Provider<MaintenanceRepository> repositoryProvider) {
    return new GetRoomChecklistUseCase_Factory(repositoryProvider);
  }

  public static GetRoomChecklistUseCase newInstance(MaintenanceRepository repository) {
    return new GetRoomChecklistUseCase(repository);
  }
}
