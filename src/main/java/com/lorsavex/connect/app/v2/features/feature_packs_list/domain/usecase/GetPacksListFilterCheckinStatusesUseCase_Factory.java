/*
 * Produces GetPacksListFilterCheckinStatusesUseCase objects for Dagger, backed by a provider of
 * PacksListRepository. create only wraps the provider. Each get call fetches a repository and
 * routes it through newInstance, which is the single place the constructor is invoked and also
 * accepts a repository supplied directly.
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
public final class GetPacksListFilterCheckinStatusesUseCase_Factory implements Factory<GetPacksListFilterCheckinStatusesUseCase> {
  private final Provider<PacksListRepository> packsListRepositoryProvider;

  public GetPacksListFilterCheckinStatusesUseCase_Factory(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    this.packsListRepositoryProvider = packsListRepositoryProvider;
  }

  @Override
  public GetPacksListFilterCheckinStatusesUseCase get() {
    // Builds a new use case each time, so callers should not expect the same instance twice.
    return newInstance(packsListRepositoryProvider.get());
  }

  public static GetPacksListFilterCheckinStatusesUseCase_Factory create(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    return new GetPacksListFilterCheckinStatusesUseCase_Factory(packsListRepositoryProvider);
  }

  public static GetPacksListFilterCheckinStatusesUseCase newInstance(
      PacksListRepository packsListRepository) {
    return new GetPacksListFilterCheckinStatusesUseCase(packsListRepository);
  }
}
