/*
 * Builds NfcRepositoryImpl objects for Dagger from a single provider of the GraphQL API client.
 * get resolves the provider and passes the client to newInstance, which calls the repository
 * constructor. create wraps a provider in a new factory.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.data.respository;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NfcRepositoryImpl_Factory implements Factory<NfcRepositoryImpl> {
  private final Provider<LorsavexGraphqlApi> webServiceProvider;

  public NfcRepositoryImpl_Factory(Provider<LorsavexGraphqlApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public NfcRepositoryImpl get() {
    // The provider is asked on each call, so a new repository is built every time.
    return newInstance(webServiceProvider.get());
  }

  public static NfcRepositoryImpl_Factory create(
      Provider<LorsavexGraphqlApi> webServiceProvider) {
    return new NfcRepositoryImpl_Factory(webServiceProvider);
  }

  public static NfcRepositoryImpl newInstance(LorsavexGraphqlApi webService) {
    return new NfcRepositoryImpl(webService);
  }
}
