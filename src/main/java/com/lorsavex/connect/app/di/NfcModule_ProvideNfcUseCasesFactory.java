/*
 * Builds NfcUseCases from an NfcRepository resolved through the provider, so it depends on the
 * NfcRepository binding rather than on the offline repository.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.repository.NfcRepository;
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.use_case.NfcUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NfcModule_ProvideNfcUseCasesFactory implements Factory<NfcUseCases> {
  /**
   * Read only inside get(), so the repository is not created when this factory is.
   */
  private final Provider<NfcRepository> repositoryProvider;

  public NfcModule_ProvideNfcUseCasesFactory(Provider<NfcRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NfcUseCases get() {
    return provideNfcUseCases(repositoryProvider.get());
  }

  public static NfcModule_ProvideNfcUseCasesFactory create(
      Provider<NfcRepository> repositoryProvider) {
    return new NfcModule_ProvideNfcUseCasesFactory(repositoryProvider);
  }

  public static NfcUseCases provideNfcUseCases(NfcRepository repository) {
    // Static helper for direct use; a null from the Nfc module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NfcModule.INSTANCE.provideNfcUseCases(repository));
  }
}
