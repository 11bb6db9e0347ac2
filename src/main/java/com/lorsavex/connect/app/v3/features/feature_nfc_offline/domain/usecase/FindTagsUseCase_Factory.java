/*
 * Builds FindTagsUseCase objects by drawing an NfcOfflineRepository from a provider and passing it
 * to the use case's constructor.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_nfc_offline.data.repository.NfcOfflineRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindTagsUseCase_Factory implements Factory<FindTagsUseCase> {
  private final Provider<NfcOfflineRepository> nfcOfflineRepositoryProvider;

  public FindTagsUseCase_Factory(
      Provider<NfcOfflineRepository> nfcOfflineRepositoryProvider) {
    this.nfcOfflineRepositoryProvider = nfcOfflineRepositoryProvider;
  }

  @Override
  public FindTagsUseCase get() {
    // Each call takes a value from the provider and builds a new use case, and nothing is cached
    // in this factory.
    return newInstance(nfcOfflineRepositoryProvider.get());
  }

  public static FindTagsUseCase_Factory create(
      Provider<NfcOfflineRepository> nfcOfflineRepositoryProvider) {
    return new FindTagsUseCase_Factory(nfcOfflineRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already holds; get() delegates here.
   */
  public static FindTagsUseCase newInstance(NfcOfflineRepository nfcOfflineRepository) {
    return new FindTagsUseCase(nfcOfflineRepository);
  }
}
