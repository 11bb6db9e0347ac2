/*
 * Builds AlkModalUserFilterViewModel instances for Dagger from a Provider of GetPeopleUseCase, a
 * use case that comes from the v2 maintenance issues domain package.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.user.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.GetPeopleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlkModalUserFilterViewModel_Factory implements Factory<AlkModalUserFilterViewModel> {
  private final Provider<GetPeopleUseCase> getUsersUseCaseProvider;

  /**
   * Only stores the provider; no use case is requested until get() runs.
   */
  public AlkModalUserFilterViewModel_Factory(Provider<GetPeopleUseCase> getUsersUseCaseProvider) {
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
  }

  @Override
  public AlkModalUserFilterViewModel get() {
    // Draws a use case from the provider and builds a new view model on every call.
    return newInstance(getUsersUseCaseProvider.get());
  }

  public static AlkModalUserFilterViewModel_Factory create(
      Provider<GetPeopleUseCase> getUsersUseCaseProvider) {
    return new AlkModalUserFilterViewModel_Factory(getUsersUseCaseProvider);
  }

  /**
   * Can also be called directly when a GetPeopleUseCase is already at hand.
   */
  public static AlkModalUserFilterViewModel newInstance(GetPeopleUseCase getUsersUseCase) {
    return new AlkModalUserFilterViewModel(getUsersUseCase);
  }
}
