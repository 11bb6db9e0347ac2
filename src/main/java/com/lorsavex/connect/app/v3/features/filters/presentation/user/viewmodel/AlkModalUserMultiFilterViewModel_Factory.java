/*
 * Creates AlkModalUserMultiFilterViewModel objects for Dagger. It keeps a Provider of
 * GetUsersUseCase, and whenever get() is called it obtains a use case and passes it to
 * newInstance.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.user.viewmodel;

import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetUsersUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlkModalUserMultiFilterViewModel_Factory implements Factory<AlkModalUserMultiFilterViewModel> {
  /**
   * Read on each get() rather than once, so every new view model receives whatever the provider's
   * binding returns at that moment.
   */
  private final Provider<GetUsersUseCase> getUsersUseCaseProvider;

  public AlkModalUserMultiFilterViewModel_Factory(
      Provider<GetUsersUseCase> getUsersUseCaseProvider) {
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
  }

  @Override
  public AlkModalUserMultiFilterViewModel get() {
    return newInstance(getUsersUseCaseProvider.get());
  }

  public static AlkModalUserMultiFilterViewModel_Factory create(
      Provider<GetUsersUseCase> getUsersUseCaseProvider) {
    return new AlkModalUserMultiFilterViewModel_Factory(getUsersUseCaseProvider);
  }

  /**
   * A plain constructor call with no checks, so a null use case is passed through unchanged.
   */
  public static AlkModalUserMultiFilterViewModel newInstance(GetUsersUseCase getUsersUseCase) {
    return new AlkModalUserMultiFilterViewModel(getUsersUseCase);
  }
}
