/*
 * Supplies ApproveLoginUseCase objects through Dagger's Factory interface: each get() resolves an
 * OtpRepository from the stored Provider and passes it to the constructor through newInstance().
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
public final class ApproveLoginUseCase_Factory implements Factory<ApproveLoginUseCase> {
  private final Provider<OtpRepository> otpRepositoryProvider;

  public ApproveLoginUseCase_Factory(Provider<OtpRepository> otpRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public ApproveLoginUseCase get() {
    // A fresh use case is built per call, so whether the repository itself is shared depends only
    // on what the provider returns.
    return newInstance(otpRepositoryProvider.get());
  }

  public static ApproveLoginUseCase_Factory create(Provider<OtpRepository> otpRepositoryProvider) {
    return new ApproveLoginUseCase_Factory(otpRepositoryProvider);
  }

  // Lets callers that already hold a repository build the use case without a Provider.
  public static ApproveLoginUseCase newInstance(OtpRepository otpRepository) {
    return new ApproveLoginUseCase(otpRepository);
  }
}
