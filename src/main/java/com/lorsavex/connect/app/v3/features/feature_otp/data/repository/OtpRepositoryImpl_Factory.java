/*
 * Supplies OtpRepositoryImpl objects through Dagger's Factory interface: get() asks the stored
 * Provider for a LorsavexGraphqlApi and hands it to newInstance(), which calls the constructor.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.data.repository;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;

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
public final class OtpRepositoryImpl_Factory implements Factory<OtpRepositoryImpl> {
  // The API is not resolved when the factory is built. It is fetched only when get() runs, and
  // fetched again on each call.
  private final Provider<LorsavexGraphqlApi> lorsavexGraphqlApiProvider;

  public OtpRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> lorsavexGraphqlApiProvider) {
    this.lorsavexGraphqlApiProvider = lorsavexGraphqlApiProvider;
  }

  @Override
  public OtpRepositoryImpl get() {
    // Builds a new repository on every call, because this factory keeps no cached instance.
    return newInstance(lorsavexGraphqlApiProvider.get());
  }

  public static OtpRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> lorsavexGraphqlApiProvider) {
    return new OtpRepositoryImpl_Factory(lorsavexGraphqlApiProvider);
  }

  public static OtpRepositoryImpl newInstance(LorsavexGraphqlApi lorsavexGraphqlApi) {
    return new OtpRepositoryImpl(lorsavexGraphqlApi);
  }
}
