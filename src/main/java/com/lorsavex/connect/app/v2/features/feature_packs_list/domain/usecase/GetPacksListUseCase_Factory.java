/*
 * Lets Dagger create GetPacksListUseCase objects, each holding a PacksListRepository from the
 * injected provider. create stores the provider, and get fetches a repository whenever it is
 * called. newInstance then calls the constructor, and it also takes a repository passed in
 * directly.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase;

import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetPacksListUseCase_Factory implements Factory<GetPacksListUseCase> {
  private final Provider<PacksListRepository> packsListRepositoryProvider;

  public GetPacksListUseCase_Factory(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    this.packsListRepositoryProvider = packsListRepositoryProvider;
  }

  @Override
  public GetPacksListUseCase get() {
    // Each call returns a new use case, with the repository resolved at call time.
    return newInstance(packsListRepositoryProvider.get());
  }

  public static GetPacksListUseCase_Factory create(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    return new GetPacksListUseCase_Factory(packsListRepositoryProvider);
  }

  public static GetPacksListUseCase newInstance(PacksListRepository packsListRepository) {
    return new GetPacksListUseCase(packsListRepository);
  }
}
