/*
 * Supplies InAppLoginViewModel objects through Dagger's Factory interface: get() resolves an
 * ApproveLoginUseCase from the stored Provider and constructs the view model with it through
 * newInstance().
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase.ApproveLoginUseCase;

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
public final class InAppLoginViewModel_Factory implements Factory<InAppLoginViewModel> {
  // Held unresolved until get() runs, then fetched again on every call.
  private final Provider<ApproveLoginUseCase> approveLoginUseCaseProvider;

  public InAppLoginViewModel_Factory(
      Provider<ApproveLoginUseCase> approveLoginUseCaseProvider) {
    this.approveLoginUseCaseProvider = approveLoginUseCaseProvider;
  }

  @Override
  public InAppLoginViewModel get() {
    // A new view model is built per call, and this factory keeps no reference to it afterwards.
    return newInstance(approveLoginUseCaseProvider.get());
  }

  public static InAppLoginViewModel_Factory create(
      Provider<ApproveLoginUseCase> approveLoginUseCaseProvider) {
    return new InAppLoginViewModel_Factory(approveLoginUseCaseProvider);
  }

  // The same constructor call get() uses, available to callers that already hold the use case.
  public static InAppLoginViewModel newInstance(ApproveLoginUseCase approveLoginUseCase) {
    return new InAppLoginViewModel(approveLoginUseCase);
  }
}
