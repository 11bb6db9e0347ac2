/*
 * Assembles FilterUseCases from four team-organisation use cases: department list, job list, hotel
 * list and default hotel. Each provider is stored at construction and resolved only inside get.
 * The resolved use cases are passed in the order departments, jobs, hotels, default hotel to
 * provideFilterUseCases, on the module nested in FiltersModule. The static provide method is the
 * one place the module is called, and it rejects a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgDefaultHotelUseCase;
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgDeparmentListUseCase;
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgHotelListUseCase;
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgJobListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata only; get holds no instance, so each call resolves all four use
 * cases and asks the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FiltersModule_FilterUseCasesModule_ProvideFilterUseCasesFactory implements Factory<FilterUseCases> {
  // The four providers mirror the four parameters of provideFilterUseCases. The constructor,
  // create and get all pass them by position, so their order must keep matching that method's
  // signature.
  private final Provider<GetTeamOrgDeparmentListUseCase> getDepartmentsListUseCaseProvider;

  private final Provider<GetTeamOrgJobListUseCase> getJobsUseCaseProvider;

  private final Provider<GetTeamOrgHotelListUseCase> getHotelsUseCaseProvider;

  private final Provider<GetTeamOrgDefaultHotelUseCase> getTeamOrgDefaultHotelUseCaseProvider;

  // Nothing is resolved here, so none of the four use cases is built until get runs; a null
  // provider stays hidden until then.
  public FiltersModule_FilterUseCasesModule_ProvideFilterUseCasesFactory(
      Provider<GetTeamOrgDeparmentListUseCase> getDepartmentsListUseCaseProvider,
      Provider<GetTeamOrgJobListUseCase> getJobsUseCaseProvider,
      Provider<GetTeamOrgHotelListUseCase> getHotelsUseCaseProvider,
      Provider<GetTeamOrgDefaultHotelUseCase> getTeamOrgDefaultHotelUseCaseProvider) {
    this.getDepartmentsListUseCaseProvider = getDepartmentsListUseCaseProvider;
    this.getJobsUseCaseProvider = getJobsUseCaseProvider;
    this.getHotelsUseCaseProvider = getHotelsUseCaseProvider;
    this.getTeamOrgDefaultHotelUseCaseProvider = getTeamOrgDefaultHotelUseCaseProvider;
  }

  @Override
  public FilterUseCases get() {
    // Java evaluates arguments left to right, so one get call makes four provider calls in the
    // order departments, jobs, hotels, default hotel. An exception from an earlier provider stops
    // the later ones from being asked.
    return provideFilterUseCases(getDepartmentsListUseCaseProvider.get(), getJobsUseCaseProvider.get(), getHotelsUseCaseProvider.get(), getTeamOrgDefaultHotelUseCaseProvider.get());
  }

  public static FiltersModule_FilterUseCasesModule_ProvideFilterUseCasesFactory create(
      Provider<GetTeamOrgDeparmentListUseCase> getDepartmentsListUseCaseProvider,
      Provider<GetTeamOrgJobListUseCase> getJobsUseCaseProvider,
      Provider<GetTeamOrgHotelListUseCase> getHotelsUseCaseProvider,
      Provider<GetTeamOrgDefaultHotelUseCase> getTeamOrgDefaultHotelUseCaseProvider) {
    // create is the entry point used to build the factory; it forwards the providers unchanged and
    // in the same order.
    return new FiltersModule_FilterUseCasesModule_ProvideFilterUseCasesFactory(getDepartmentsListUseCaseProvider, getJobsUseCaseProvider, getHotelsUseCaseProvider, getTeamOrgDefaultHotelUseCaseProvider);
  }

  public static FilterUseCases provideFilterUseCases(GetTeamOrgDeparmentListUseCase getDepartmentsListUseCase,
      GetTeamOrgJobListUseCase getJobsUseCase, GetTeamOrgHotelListUseCase getHotelsUseCase,
      GetTeamOrgDefaultHotelUseCase getTeamOrgDefaultHotelUseCase) {
    // The call goes to the single INSTANCE of the module nested inside FiltersModule. A null
    // return is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FiltersModule.FilterUseCasesModule.INSTANCE.provideFilterUseCases(getDepartmentsListUseCase, getJobsUseCase, getHotelsUseCase, getTeamOrgDefaultHotelUseCase));
  }
}
