/*
 * Supplies GetLoginRequestsUseCase objects through Dagger's Factory interface: get() pulls an
 * OtpRepository from the stored Provider and constructs the use case with it through
 * newInstance().
 */
package com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_otp.data.repository.OtpRepository;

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
public final class GetLoginRequestsUseCase_Factory implements Factory<GetLoginRequestsUseCase> {
  private final Provider<OtpRepository> otpRepositoryProvider;

  public GetLoginRequestsUseCase_Factory(Provider<OtpRepository> otpRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public GetLoginRequestsUseCase get() {
    // Each call yields a new GetLoginRequestsUseCase, and the repository is requested from the
    // provider again every time.
    return newInstance(otpRepositoryProvider.get());
  }

  public static GetLoginRequestsUseCase_Factory create(
      Provider<OtpRepository> otpRepositoryProvider) {
    return new GetLoginRequestsUseCase_Factory(otpRepositoryProvider);
  }

  // This is the same construction step get() uses, and it can be called directly with a repository
  // in hand.
  public static GetLoginRequestsUseCase newInstance(OtpRepository otpRepository) {
    return new GetLoginRequestsUseCase(otpRepository);
  }
}
