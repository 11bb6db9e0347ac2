/*
 * Builds EvacuationListViewModel objects for Dagger from nine use-case providers. The constructor
 * or create only stores the providers. Each get asks every provider for a value and hands the nine
 * results to newInstance, which calls the view-model constructor directly. Because providers are
 * read when get runs, not when the factory is made, whether two view models share a use case
 * instance depends on each provider's own scoping rather than on this class. The argument order in
 * create, the constructor, newInstance and the view-model constructor must line up position by
 * position, since several slots differ only by type.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.CreateEvacuationAlertUseCase;
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.CreateEvacueeUseCase;
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.DeleteEvacueeUseCase;
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.GetEvacuatedUserListUseCase;
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.GetEvacuationStatusLiveUpdates;
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.GetEvacueeRecordsLiveUpdatesUseCase;
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.GetUserDetailsUseCase;
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.GetUserOnDutyUseCase;
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.ResetEvacuationAlertUseCase;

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
    "KotlinInternalInJava"
})
public final class EvacuationListViewModel_Factory implements Factory<EvacuationListViewModel> {
  // First of the nine providers; its place as the first argument everywhere is what routes its
  // value into the view model's first constructor parameter.
  private final Provider<GetEvacuatedUserListUseCase> getEvacuationListUseCaseProvider;

  private final Provider<CreateEvacueeUseCase> createEvacueeUseCaseProvider;

  private final Provider<DeleteEvacueeUseCase> deleteEvacueeUseCaseProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<CreateEvacuationAlertUseCase> createEvacuationAlertUseCaseProvider;

  private final Provider<ResetEvacuationAlertUseCase> resetEvacuationAlertUseCaseProvider;

  // Provider for the live record updates use case. Its type is distinct from the status-updates
  // provider below, so the two cannot be swapped silently without a compile error.
  private final Provider<GetEvacueeRecordsLiveUpdatesUseCase> getEvacueeRecordsLiveUpdatesUseCaseProvider;

  private final Provider<GetEvacuationStatusLiveUpdates> getEvacuationStatusLiveUpdatesProvider;

  // Resolves to the evacuation package's GetUserOnDutyUseCase, as imported above, not the
  // same-named class in the housekeeping package.
  private final Provider<GetUserOnDutyUseCase> getUserOnDutyUseCaseProvider;

  // Stores the nine providers as given, with no null checks and no call to get. Any failure in
  // resolving a use case therefore appears when get runs, not when the factory is built.
  public EvacuationListViewModel_Factory(
      Provider<GetEvacuatedUserListUseCase> getEvacuationListUseCaseProvider,
      Provider<CreateEvacueeUseCase> createEvacueeUseCaseProvider,
      Provider<DeleteEvacueeUseCase> deleteEvacueeUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<CreateEvacuationAlertUseCase> createEvacuationAlertUseCaseProvider,
      Provider<ResetEvacuationAlertUseCase> resetEvacuationAlertUseCaseProvider,
      Provider<GetEvacueeRecordsLiveUpdatesUseCase> getEvacueeRecordsLiveUpdatesUseCaseProvider,
      Provider<GetEvacuationStatusLiveUpdates> getEvacuationStatusLiveUpdatesProvider,
      Provider<GetUserOnDutyUseCase> getUserOnDutyUseCaseProvider) {
    this.getEvacuationListUseCaseProvider = getEvacuationListUseCaseProvider;
    this.createEvacueeUseCaseProvider = createEvacueeUseCaseProvider;
    this.deleteEvacueeUseCaseProvider = deleteEvacueeUseCaseProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.createEvacuationAlertUseCaseProvider = createEvacuationAlertUseCaseProvider;
    this.resetEvacuationAlertUseCaseProvider = resetEvacuationAlertUseCaseProvider;
    this.getEvacueeRecordsLiveUpdatesUseCaseProvider = getEvacueeRecordsLiveUpdatesUseCaseProvider;
    this.getEvacuationStatusLiveUpdatesProvider = getEvacuationStatusLiveUpdatesProvider;
    this.getUserOnDutyUseCaseProvider = getUserOnDutyUseCaseProvider;
  }

  // Each call resolves all nine providers from left to right as written and builds one new view
  // model. Two calls give two distinct view model objects, because newInstance uses new every
  // time, even if some providers hand back the same use case.
  @Override
  public EvacuationListViewModel get() {
    return newInstance(getEvacuationListUseCaseProvider.get(), createEvacueeUseCaseProvider.get(), deleteEvacueeUseCaseProvider.get(), getUserDetailsUseCaseProvider.get(), createEvacuationAlertUseCaseProvider.get(), resetEvacuationAlertUseCaseProvider.get(), getEvacueeRecordsLiveUpdatesUseCaseProvider.get(), getEvacuationStatusLiveUpdatesProvider.get(), getUserOnDutyUseCaseProvider.get());
  }

  // Static entry point that the component can use in place of the constructor. Each call returns a
  // new factory, so two calls with the same providers give two separate factories.
  public static EvacuationListViewModel_Factory create(
      Provider<GetEvacuatedUserListUseCase> getEvacuationListUseCaseProvider,
      Provider<CreateEvacueeUseCase> createEvacueeUseCaseProvider,
      Provider<DeleteEvacueeUseCase> deleteEvacueeUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<CreateEvacuationAlertUseCase> createEvacuationAlertUseCaseProvider,
      Provider<ResetEvacuationAlertUseCase> resetEvacuationAlertUseCaseProvider,
      Provider<GetEvacueeRecordsLiveUpdatesUseCase> getEvacueeRecordsLiveUpdatesUseCaseProvider,
      Provider<GetEvacuationStatusLiveUpdates> getEvacuationStatusLiveUpdatesProvider,
      Provider<GetUserOnDutyUseCase> getUserOnDutyUseCaseProvider) {
    return new EvacuationListViewModel_Factory(getEvacuationListUseCaseProvider, createEvacueeUseCaseProvider, deleteEvacueeUseCaseProvider, getUserDetailsUseCaseProvider, createEvacuationAlertUseCaseProvider, resetEvacuationAlertUseCaseProvider, getEvacueeRecordsLiveUpdatesUseCaseProvider, getEvacuationStatusLiveUpdatesProvider, getUserOnDutyUseCaseProvider);
  }

  // Builds the view model from use cases that are already resolved, with no providers involved.
  // get ends here, and callers that already hold the nine instances can call it directly in the
  // same order.
  public static EvacuationListViewModel newInstance(
      GetEvacuatedUserListUseCase getEvacuationListUseCase, CreateEvacueeUseCase createEvacueeUseCase,
      DeleteEvacueeUseCase deleteEvacueeUseCase, GetUserDetailsUseCase getUserDetailsUseCase,
      CreateEvacuationAlertUseCase createEvacuationAlertUseCase,
      ResetEvacuationAlertUseCase resetEvacuationAlertUseCase,
      GetEvacueeRecordsLiveUpdatesUseCase getEvacueeRecordsLiveUpdatesUseCase,
      GetEvacuationStatusLiveUpdates getEvacuationStatusLiveUpdatesProvider,
      GetUserOnDutyUseCase getUserOnDutyUseCase) {
    return new EvacuationListViewModel(getEvacuationListUseCase, createEvacueeUseCase, deleteEvacueeUseCase, getUserDetailsUseCase, createEvacuationAlertUseCase, resetEvacuationAlertUseCase, getEvacueeRecordsLiveUpdatesUseCase, getEvacuationStatusLiveUpdatesProvider, getUserOnDutyUseCase);
  }
}
