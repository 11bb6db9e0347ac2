/*
 * Supplies AwardsVotingProcessesListViewModel instances to Dagger from one
 * GetVotingProcessesUseCase provider. get() resolves it and newInstance() calls the view model's
 * constructor, while create() is a static route to a new factory.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase.GetVotingProcessesUseCase;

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
public final class AwardsVotingProcessesListViewModel_Factory implements Factory<AwardsVotingProcessesListViewModel> {
  // This is the only dependency, because unlike the nominees list factory, this view model needs
  // no vote use case.
  private final Provider<GetVotingProcessesUseCase> getVotingProcessesUseCaseProvider;

  public AwardsVotingProcessesListViewModel_Factory(
      Provider<GetVotingProcessesUseCase> getVotingProcessesUseCaseProvider) {
    this.getVotingProcessesUseCaseProvider = getVotingProcessesUseCaseProvider;
  }

  @Override
  public AwardsVotingProcessesListViewModel get() {
    // The provider is resolved again on every call, so each view model gets whatever the provider
    // returns at that time.
    return newInstance(getVotingProcessesUseCaseProvider.get());
  }

  public static AwardsVotingProcessesListViewModel_Factory create(
      Provider<GetVotingProcessesUseCase> getVotingProcessesUseCaseProvider) {
    return new AwardsVotingProcessesListViewModel_Factory(getVotingProcessesUseCaseProvider);
  }

  public static AwardsVotingProcessesListViewModel newInstance(
      GetVotingProcessesUseCase getVotingProcessesUseCase) {
    return new AwardsVotingProcessesListViewModel(getVotingProcessesUseCase);
  }
}
