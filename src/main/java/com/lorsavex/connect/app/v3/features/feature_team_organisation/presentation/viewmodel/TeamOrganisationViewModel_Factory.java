/*
 * Builds TeamOrganisationViewModel objects for Dagger from five providers, one for each use case
 * the view model needs. The constructor only stores the providers. Each get() call asks every
 * provider for a value and passes the five results to newInstance in a fixed order: people,
 * departments, jobs, hotels, then default hotel. create() is the static entry point used when
 * wiring the graph, and newInstance builds the view model directly from use cases that already
 * exist. No state is kept between calls apart from the stored providers.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgDefaultHotelUseCase;
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgDeparmentListUseCase;
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgHotelListUseCase;
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgJobListUseCase;
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgPeopleListUseCase;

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
public final class TeamOrganisationViewModel_Factory implements Factory<TeamOrganisationViewModel> {
  // The factory holds providers rather than instances, so the use cases are resolved only when a
  // view model is built. The scoping of each provider's own binding decides whether the same
  // object comes back each time.
  private final Provider<GetTeamOrgPeopleListUseCase> getPeopleListUseCaseProvider;

  private final Provider<GetTeamOrgDeparmentListUseCase> getDepartmentsListUseCaseProvider;

  private final Provider<GetTeamOrgJobListUseCase> getJobsUseCaseProvider;

  private final Provider<GetTeamOrgHotelListUseCase> getHotelsUseCaseProvider;

  private final Provider<GetTeamOrgDefaultHotelUseCase> getTeamOrgDefaultHotelUseCaseProvider;

  public TeamOrganisationViewModel_Factory(
      Provider<GetTeamOrgPeopleListUseCase> getPeopleListUseCaseProvider,
      Provider<GetTeamOrgDeparmentListUseCase> getDepartmentsListUseCaseProvider,
      Provider<GetTeamOrgJobListUseCase> getJobsUseCaseProvider,
      Provider<GetTeamOrgHotelListUseCase> getHotelsUseCaseProvider,
      Provider<GetTeamOrgDefaultHotelUseCase> getTeamOrgDefaultHotelUseCaseProvider) {
    this.getPeopleListUseCaseProvider = getPeopleListUseCaseProvider;
    this.getDepartmentsListUseCaseProvider = getDepartmentsListUseCaseProvider;
    this.getJobsUseCaseProvider = getJobsUseCaseProvider;
    this.getHotelsUseCaseProvider = getHotelsUseCaseProvider;
    this.getTeamOrgDefaultHotelUseCaseProvider = getTeamOrgDefaultHotelUseCaseProvider;
  }

  // Each call resolves all five providers in argument order and builds a new view model from the
  // results.
  @Override
  public TeamOrganisationViewModel get() {
    return newInstance(getPeopleListUseCaseProvider.get(), getDepartmentsListUseCaseProvider.get(), getJobsUseCaseProvider.get(), getHotelsUseCaseProvider.get(), getTeamOrgDefaultHotelUseCaseProvider.get());
  }

  // Forwards the five providers to the constructor without calling any of them, so no use case is
  // created until get() runs.
  public static TeamOrganisationViewModel_Factory create(
      Provider<GetTeamOrgPeopleListUseCase> getPeopleListUseCaseProvider,
      Provider<GetTeamOrgDeparmentListUseCase> getDepartmentsListUseCaseProvider,
      Provider<GetTeamOrgJobListUseCase> getJobsUseCaseProvider,
      Provider<GetTeamOrgHotelListUseCase> getHotelsUseCaseProvider,
      Provider<GetTeamOrgDefaultHotelUseCase> getTeamOrgDefaultHotelUseCaseProvider) {
    return new TeamOrganisationViewModel_Factory(getPeopleListUseCaseProvider, getDepartmentsListUseCaseProvider, getJobsUseCaseProvider, getHotelsUseCaseProvider, getTeamOrgDefaultHotelUseCaseProvider);
  }

  // Passes the five use cases to the TeamOrganisationViewModel constructor in the order they
  // arrive, with no provider lookup.
  public static TeamOrganisationViewModel newInstance(
      GetTeamOrgPeopleListUseCase getPeopleListUseCase,
      GetTeamOrgDeparmentListUseCase getDepartmentsListUseCase,
      GetTeamOrgJobListUseCase getJobsUseCase, GetTeamOrgHotelListUseCase getHotelsUseCase,
      GetTeamOrgDefaultHotelUseCase getTeamOrgDefaultHotelUseCase) {
    return new TeamOrganisationViewModel(getPeopleListUseCase, getDepartmentsListUseCase, getJobsUseCase, getHotelsUseCase, getTeamOrgDefaultHotelUseCase);
  }
}
