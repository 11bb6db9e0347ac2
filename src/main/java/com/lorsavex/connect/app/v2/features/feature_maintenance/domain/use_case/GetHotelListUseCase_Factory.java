/*
 * Creates GetHotelListUseCase objects for dependency injection from one Provider of
 * MaintenanceRepository. get resolves the repository and passes it to newInstance, and newInstance
 * can also be called directly with any MaintenanceRepository, for example a test double.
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
public final class GetHotelListUseCase_Factory implements Factory<GetHotelListUseCase> {
  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  public GetHotelListUseCase_Factory(
      Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
  }

  @Override
  public GetHotelListUseCase get() {
    // The provider is queried on every call, and each call builds a new use case around whatever
    // repository it returns.
    return newInstance(maintenanceRepositoryProvider.get());
  }

  public static GetHotelListUseCase_Factory create(
      Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    return new GetHotelListUseCase_Factory(maintenanceRepositoryProvider);
  }

  public static GetHotelListUseCase newInstance(MaintenanceRepository maintenanceRepository) {
    return new GetHotelListUseCase(maintenanceRepository);
  }
}
