/*
 * Constructs GetPacksListFilterStatusesUseCase objects for Dagger from a stored
 * PacksListRepository provider. create keeps the provider, get asks it for a repository each time,
 * and newInstance passes that repository into the constructor. newInstance can also be used
 * directly when a repository is at hand.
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
public final class GetPacksListFilterStatusesUseCase_Factory implements Factory<GetPacksListFilterStatusesUseCase> {
  private final Provider<PacksListRepository> packsListRepositoryProvider;

  public GetPacksListFilterStatusesUseCase_Factory(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    this.packsListRepositoryProvider = packsListRepositoryProvider;
  }

  @Override
  public GetPacksListFilterStatusesUseCase get() {
    // The repository is fetched lazily here, and a new use case is returned on each call.
    return newInstance(packsListRepositoryProvider.get());
  }

  public static GetPacksListFilterStatusesUseCase_Factory create(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    return new GetPacksListFilterStatusesUseCase_Factory(packsListRepositoryProvider);
  }

  public static GetPacksListFilterStatusesUseCase newInstance(
      PacksListRepository packsListRepository) {
    return new GetPacksListFilterStatusesUseCase(packsListRepository);
  }
}
