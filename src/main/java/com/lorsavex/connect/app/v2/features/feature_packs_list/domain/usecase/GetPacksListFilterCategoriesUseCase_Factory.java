/*
 * Creates GetPacksListFilterCategoriesUseCase instances for Dagger from a single
 * PacksListRepository provider. create stores the provider, and get asks it for a repository on
 * every call. The repository then goes through newInstance to the constructor, and newInstance can
 * also be called on its own when a repository is already available.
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
public final class GetPacksListFilterCategoriesUseCase_Factory implements Factory<GetPacksListFilterCategoriesUseCase> {
  private final Provider<PacksListRepository> packsListRepositoryProvider;

  public GetPacksListFilterCategoriesUseCase_Factory(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    this.packsListRepositoryProvider = packsListRepositoryProvider;
  }

  @Override
  public GetPacksListFilterCategoriesUseCase get() {
    // A fresh use case per call. The repository is resolved now, not when the factory is built.
    return newInstance(packsListRepositoryProvider.get());
  }

  public static GetPacksListFilterCategoriesUseCase_Factory create(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    return new GetPacksListFilterCategoriesUseCase_Factory(packsListRepositoryProvider);
  }

  public static GetPacksListFilterCategoriesUseCase newInstance(
      PacksListRepository packsListRepository) {
    return new GetPacksListFilterCategoriesUseCase(packsListRepository);
  }
}
