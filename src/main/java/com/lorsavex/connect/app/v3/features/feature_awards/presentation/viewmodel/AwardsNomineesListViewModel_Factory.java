/*
 * Supplies AwardsNomineesListViewModel instances to Dagger by combining a GetNomineesUseCase and a
 * VoteNomineeUseCase taken from two providers. create() or the constructor stores the providers,
 * get() resolves both on each call, and newInstance() passes the pair to the view model's
 * constructor.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase.GetNomineesUseCase;
import com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase.VoteNomineeUseCase;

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
public final class AwardsNomineesListViewModel_Factory implements Factory<AwardsNomineesListViewModel> {
  private final Provider<GetNomineesUseCase> getNomineesUseCaseProvider;

  private final Provider<VoteNomineeUseCase> voteNomineeUseCaseProvider;

  public AwardsNomineesListViewModel_Factory(
      Provider<GetNomineesUseCase> getNomineesUseCaseProvider,
      Provider<VoteNomineeUseCase> voteNomineeUseCaseProvider) {
    this.getNomineesUseCaseProvider = getNomineesUseCaseProvider;
    this.voteNomineeUseCaseProvider = voteNomineeUseCaseProvider;
  }

  @Override
  public AwardsNomineesListViewModel get() {
    // The providers are called in argument order, nominees first and then vote, and each call
    // produces a new view model.
    return newInstance(getNomineesUseCaseProvider.get(), voteNomineeUseCaseProvider.get());
  }

  public static AwardsNomineesListViewModel_Factory create(
      Provider<GetNomineesUseCase> getNomineesUseCaseProvider,
      Provider<VoteNomineeUseCase> voteNomineeUseCaseProvider) {
    return new AwardsNomineesListViewModel_Factory(getNomineesUseCaseProvider, voteNomineeUseCaseProvider);
  }

  // This takes ready use cases, so callers that already have them can build the view model without
  // providers.
  public static AwardsNomineesListViewModel newInstance(GetNomineesUseCase getNomineesUseCase,
      VoteNomineeUseCase voteNomineeUseCase) {
    return new AwardsNomineesListViewModel(getNomineesUseCase, voteNomineeUseCase);
  }
}
