/*
 * Lets Dagger build GetCheckinsListUseCase objects, each wired to a PacksListRepository taken from
 * the stored provider. create keeps the provider, get fetches a repository when it is called and
 * passes it to newInstance, and newInstance calls the constructor directly.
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
public final class GetCheckinsListUseCase_Factory implements Factory<GetCheckinsListUseCase> {
  private final Provider<PacksListRepository> packsListRepositoryProvider;

  public GetCheckinsListUseCase_Factory(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    this.packsListRepositoryProvider = packsListRepositoryProvider;
  }

  @Override
  public GetCheckinsListUseCase get() {
    // Each call makes a new use case. The provider's binding decides whether the repository is
    // shared or new.
    return newInstance(packsListRepositoryProvider.get());
  }

  public static GetCheckinsListUseCase_Factory create(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    return new GetCheckinsListUseCase_Factory(packsListRepositoryProvider);
  }

  public static GetCheckinsListUseCase newInstance(PacksListRepository packsListRepository) {
    return new GetCheckinsListUseCase(packsListRepository);
  }
}
