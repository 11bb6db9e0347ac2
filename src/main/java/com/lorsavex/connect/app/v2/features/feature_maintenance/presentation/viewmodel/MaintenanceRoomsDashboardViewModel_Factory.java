/*
 * Builds MaintenanceRoomsDashboardViewModel instances for Dagger by pulling both use-case
 * dependencies from their providers at build time. create wraps the providers into a factory, and
 * get resolves them and hands the results to newInstance, which runs the view model's constructor.
 * newInstance can also be called directly when both dependencies are already in hand.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.GetHotelListUseCase;
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.MaintenanceUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceRoomsDashboardViewModel_Factory implements Factory<MaintenanceRoomsDashboardViewModel> {
  /**
   * Resolved afresh on every get call; whether the same MaintenanceUseCases comes back depends on
   * the provider's scope.
   */
  private final Provider<MaintenanceUseCases> maintenanceUseCasesProvider;

  private final Provider<GetHotelListUseCase> getHotelsUseCaseProvider;

  public MaintenanceRoomsDashboardViewModel_Factory(
      Provider<MaintenanceUseCases> maintenanceUseCasesProvider,
      Provider<GetHotelListUseCase> getHotelsUseCaseProvider) {
    this.maintenanceUseCasesProvider = maintenanceUseCasesProvider;
    this.getHotelsUseCaseProvider = getHotelsUseCaseProvider;
  }

  @Override
  public MaintenanceRoomsDashboardViewModel get() {
    // Each call constructs a new view model; both providers are queried in argument order before
    // the constructor runs.
    return newInstance(maintenanceUseCasesProvider.get(), getHotelsUseCaseProvider.get());
  }

  public static MaintenanceRoomsDashboardViewModel_Factory create(
      Provider<MaintenanceUseCases> maintenanceUseCasesProvider,
      Provider<GetHotelListUseCase> getHotelsUseCaseProvider) {
    return new MaintenanceRoomsDashboardViewModel_Factory(maintenanceUseCasesProvider, getHotelsUseCaseProvider);
  }

  public static MaintenanceRoomsDashboardViewModel newInstance(
      MaintenanceUseCases maintenanceUseCases, GetHotelListUseCase getHotelsUseCase) {
    return new MaintenanceRoomsDashboardViewModel(maintenanceUseCases, getHotelsUseCase);
  }
}
