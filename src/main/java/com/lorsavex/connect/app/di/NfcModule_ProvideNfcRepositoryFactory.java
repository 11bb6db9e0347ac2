/*
 * Supplies the NfcRepository binding from the same Nfc module and API client as the offline
 * repository, but through a separate provides method that produces a different type.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi;
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.repository.NfcRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NfcModule_ProvideNfcRepositoryFactory implements Factory<NfcRepository> {
  private final Provider<LorsavexGraphqlApi> apiProvider;

  public NfcModule_ProvideNfcRepositoryFactory(Provider<LorsavexGraphqlApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NfcRepository get() {
    // Resolves the API client, then delegates; no result is kept between calls.
    return provideNfcRepository(apiProvider.get());
  }

  public static NfcModule_ProvideNfcRepositoryFactory create(
      Provider<LorsavexGraphqlApi> apiProvider) {
    return new NfcModule_ProvideNfcRepositoryFactory(apiProvider);
  }

  public static NfcRepository provideNfcRepository(LorsavexGraphqlApi api) {
    // The null check turns a null module return into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(NfcModule.INSTANCE.provideNfcRepository(api));
  }
}
