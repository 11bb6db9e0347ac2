/*
 * Provides OtpRepository by passing a GraphQL API client to the Otp module's INSTANCE and
 * rejecting a null result. The client is taken from its provider on each get().
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_otp.data.repository.OtpRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OtpModule_ProvideOtpRepositoryFactory implements Factory<OtpRepository> {
  /**
   * Resolution is deferred, so the client is requested only when a repository is requested.
   */
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public OtpModule_ProvideOtpRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OtpRepository get() {
    return provideOtpRepository(apiProvider.get());
  }

  public static OtpModule_ProvideOtpRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new OtpModule_ProvideOtpRepositoryFactory(apiProvider);
  }

  public static OtpRepository provideOtpRepository(LorsavexGraphqlApi api) {
    // A NullPointerException here means the module returned null.
    return Preconditions.checkNotNullFromProvides(OtpModule.INSTANCE.provideOtpRepository(api));
  }
}
