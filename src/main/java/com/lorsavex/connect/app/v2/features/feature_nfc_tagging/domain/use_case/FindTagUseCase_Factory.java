/*
 * Builds FindTagUseCase objects for Dagger from one NfcRepository provider. get resolves the
 * repository and passes it to newInstance, which calls the use case constructor. create wraps a
 * provider in a new factory.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.repository.NfcRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindTagUseCase_Factory implements Factory<FindTagUseCase> {
  private final Provider<NfcRepository> repositoryProvider;

  public FindTagUseCase_Factory(Provider<NfcRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FindTagUseCase get() {
    // A new use case is created on each call; it shares a repository only if the provider returns
    // the same one.
    return newInstance(repositoryProvider.get());
  }

  public static FindTagUseCase_Factory create(Provider<NfcRepository> repositoryProvider) {
    return new FindTagUseCase_Factory(repositoryProvider);
  }

  public static FindTagUseCase newInstance(NfcRepository repository) {
    return new FindTagUseCase(repository);
  }
}
