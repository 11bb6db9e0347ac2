/*
 * Builds HousekeepingViewModel instances from nine providers of housekeeping, filter and duty use
 * cases. The constructor or the static create method stores the providers without calling them.
 * Each call to get resolves all nine in field order and hands the results to newInstance, which
 * calls the view model constructor. Callers that already hold the use cases can call newInstance
 * directly and skip the providers. Nothing is kept between calls, so every get yields a new view
 * model.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.CompleteTaskUseCase;
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.GetCategoriesUseCase;
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.GetHouseKeepingRoomUseCase;
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.GetHousekeepingRoomsUseCase;
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.GetReasonsUseCase;
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.GetUserOnDutyUseCase;
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.UpdateHouseKeepingRoomStatusUseCase;
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterHousekeepingStatusesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata carries no scope, so this binding is unscoped and the factory holds no built
 * view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HousekeepingViewModel_Factory implements Factory<HousekeepingViewModel> {
  // Each field holds a provider rather than a resolved use case, so the lookup is deferred until a
  // view model is actually built.
  private final Provider<GetHousekeepingRoomsUseCase> getHouseKeepingRoomsUseCaseProvider;

  private final Provider<GetReasonsUseCase> getReasonsUseCaseProvider;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<GetHouseKeepingRoomUseCase> getHouseKeepingRoomUseCaseProvider;

  private final Provider<UpdateHouseKeepingRoomStatusUseCase> updateHouseKeepingRoomStatusProvider;

  private final Provider<CompleteTaskUseCase> completeTaskUseCaseProvider;

  private final Provider<GetUserOnDutyUseCase> getUserOnDutyUseCaseProvider;

  private final Provider<FilterUseCases> filterUseCasesProvider;

  private final Provider<GetFilterHousekeepingStatusesUseCase> getFilterHousekeepingStatusesUseCaseProvider;

  // Only assigns the nine providers to the matching fields; no use case is created here.
  public HousekeepingViewModel_Factory(
      Provider<GetHousekeepingRoomsUseCase> getHouseKeepingRoomsUseCaseProvider,
      Provider<GetReasonsUseCase> getReasonsUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetHouseKeepingRoomUseCase> getHouseKeepingRoomUseCaseProvider,
      Provider<UpdateHouseKeepingRoomStatusUseCase> updateHouseKeepingRoomStatusProvider,
      Provider<CompleteTaskUseCase> completeTaskUseCaseProvider,
      Provider<GetUserOnDutyUseCase> getUserOnDutyUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider,
      Provider<GetFilterHousekeepingStatusesUseCase> getFilterHousekeepingStatusesUseCaseProvider) {
    this.getHouseKeepingRoomsUseCaseProvider = getHouseKeepingRoomsUseCaseProvider;
    this.getReasonsUseCaseProvider = getReasonsUseCaseProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.getHouseKeepingRoomUseCaseProvider = getHouseKeepingRoomUseCaseProvider;
    this.updateHouseKeepingRoomStatusProvider = updateHouseKeepingRoomStatusProvider;
    this.completeTaskUseCaseProvider = completeTaskUseCaseProvider;
    this.getUserOnDutyUseCaseProvider = getUserOnDutyUseCaseProvider;
    this.filterUseCasesProvider = filterUseCasesProvider;
    this.getFilterHousekeepingStatusesUseCaseProvider = getFilterHousekeepingStatusesUseCaseProvider;
  }

  @Override
  public HousekeepingViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in declaration
    // order. If one of them throws, the later ones are not called and no view model is built. Two
    // calls to get give two distinct view models, each holding whatever the providers returned at
    // that moment.
    return newInstance(getHouseKeepingRoomsUseCaseProvider.get(), getReasonsUseCaseProvider.get(), getCategoriesUseCaseProvider.get(), getHouseKeepingRoomUseCaseProvider.get(), updateHouseKeepingRoomStatusProvider.get(), completeTaskUseCaseProvider.get(), getUserOnDutyUseCaseProvider.get(), filterUseCasesProvider.get(), getFilterHousekeepingStatusesUseCaseProvider.get());
  }

  // Static way to build the factory from the same nine providers; it does exactly what the
  // constructor does.
  public static HousekeepingViewModel_Factory create(
      Provider<GetHousekeepingRoomsUseCase> getHouseKeepingRoomsUseCaseProvider,
      Provider<GetReasonsUseCase> getReasonsUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetHouseKeepingRoomUseCase> getHouseKeepingRoomUseCaseProvider,
      Provider<UpdateHouseKeepingRoomStatusUseCase> updateHouseKeepingRoomStatusProvider,
      Provider<CompleteTaskUseCase> completeTaskUseCaseProvider,
      Provider<GetUserOnDutyUseCase> getUserOnDutyUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider,
      Provider<GetFilterHousekeepingStatusesUseCase> getFilterHousekeepingStatusesUseCaseProvider) {
    return new HousekeepingViewModel_Factory(getHouseKeepingRoomsUseCaseProvider, getReasonsUseCaseProvider, getCategoriesUseCaseProvider, getHouseKeepingRoomUseCaseProvider, updateHouseKeepingRoomStatusProvider, completeTaskUseCaseProvider, getUserOnDutyUseCaseProvider, filterUseCasesProvider, getFilterHousekeepingStatusesUseCaseProvider);
  }

  // Passes the arguments straight to the HousekeepingViewModel constructor in the same order, with
  // no checks or defaults added here. A new parameter on the view model has to be added here, in
  // get, in create, in the constructor and as a field, all in matching positions.
  public static HousekeepingViewModel newInstance(
      GetHousekeepingRoomsUseCase getHouseKeepingRoomsUseCase, GetReasonsUseCase getReasonsUseCase,
      GetCategoriesUseCase getCategoriesUseCase,
      GetHouseKeepingRoomUseCase getHouseKeepingRoomUseCase,
      UpdateHouseKeepingRoomStatusUseCase updateHouseKeepingRoomStatus,
      CompleteTaskUseCase completeTaskUseCase, GetUserOnDutyUseCase getUserOnDutyUseCase,
      FilterUseCases filterUseCases,
      GetFilterHousekeepingStatusesUseCase getFilterHousekeepingStatusesUseCase) {
    return new HousekeepingViewModel(getHouseKeepingRoomsUseCase, getReasonsUseCase, getCategoriesUseCase, getHouseKeepingRoomUseCase, updateHouseKeepingRoomStatus, completeTaskUseCase, getUserOnDutyUseCase, filterUseCases, getFilterHousekeepingStatusesUseCase);
  }
}
