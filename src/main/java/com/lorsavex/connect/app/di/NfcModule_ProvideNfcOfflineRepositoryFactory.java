/*
 * Provides NfcOfflineRepository, built by the Nfc module from a GraphQL API client. get() resolves
 * the client from its provider, passes it through the module's INSTANCE and checks that the result
 * is non-null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.data.repository.NfcOfflineRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NfcModule_ProvideNfcOfflineRepositoryFactory implements Factory<NfcOfflineRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  /**
   * Keeping the Provider lets creation of the API client wait until this binding is first
   * requested.
   */
  public NfcModule_ProvideNfcOfflineRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NfcOfflineRepository get() {
    return provideNfcOfflineRepository(apiProvider.get());
  }

  public static NfcModule_ProvideNfcOfflineRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new NfcModule_ProvideNfcOfflineRepositoryFactory(apiProvider);
  }

  public static NfcOfflineRepository provideNfcOfflineRepository(LorsavexGraphqlApi api) {
    // Callable without the factory; throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(NfcModule.INSTANCE.provideNfcOfflineRepository(api));
  }
}
