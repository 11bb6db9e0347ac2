/*
 * Supplies InAppLoginRequestListViewModel objects through Dagger's Factory interface. Each get()
 * asks the stored Provider for a GetLoginRequestsUseCase and passes it to newInstance(), which
 * runs the view model's constructor, so the view model depends only on that use case.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase.GetLoginRequestsUseCase;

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
    "rawtypes"
})
public final class InAppLoginRequestListViewModel_Factory implements Factory<InAppLoginRequestListViewModel> {
  // The use case is not resolved at construction. It is looked up anew each time get() is called.
  private final Provider<GetLoginRequestsUseCase> getLoginRequestsUseCaseProvider;

  public InAppLoginRequestListViewModel_Factory(
      Provider<GetLoginRequestsUseCase> getLoginRequestsUseCaseProvider) {
    this.getLoginRequestsUseCaseProvider = getLoginRequestsUseCaseProvider;
  }

  @Override
  public InAppLoginRequestListViewModel get() {
    // Produces a new view model on every call. This factory does no caching, so any reuse must
    // come from whatever calls it.
    return newInstance(getLoginRequestsUseCaseProvider.get());
  }

  public static InAppLoginRequestListViewModel_Factory create(
      Provider<GetLoginRequestsUseCase> getLoginRequestsUseCaseProvider) {
    return new InAppLoginRequestListViewModel_Factory(getLoginRequestsUseCaseProvider);
  }

  public static InAppLoginRequestListViewModel newInstance(
      GetLoginRequestsUseCase getLoginRequestsUseCase) {
    return new InAppLoginRequestListViewModel(getLoginRequestsUseCase);
  }
}
