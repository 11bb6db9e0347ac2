/*
 * Supplies GetLastLoginRequestInfoUseCase objects through Dagger's Factory interface by resolving
 * an OtpRepository from the stored Provider at each get() and passing it to the constructor via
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
public final class GetLastLoginRequestInfoUseCase_Factory implements Factory<GetLastLoginRequestInfoUseCase> {
  // Kept unresolved until get() runs, so creating this factory does not need the repository to
  // exist yet.
  private final Provider<OtpRepository> otpRepositoryProvider;

  public GetLastLoginRequestInfoUseCase_Factory(Provider<OtpRepository> otpRepositoryProvider) {
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public GetLastLoginRequestInfoUseCase get() {
    return newInstance(otpRepositoryProvider.get());
  }

  public static GetLastLoginRequestInfoUseCase_Factory create(
      Provider<OtpRepository> otpRepositoryProvider) {
    // Only wraps the provider. Nothing is constructed until get() is called on the returned
    // factory.
    return new GetLastLoginRequestInfoUseCase_Factory(otpRepositoryProvider);
  }

  public static GetLastLoginRequestInfoUseCase newInstance(OtpRepository otpRepository) {
    return new GetLastLoginRequestInfoUseCase(otpRepository);
  }
}
