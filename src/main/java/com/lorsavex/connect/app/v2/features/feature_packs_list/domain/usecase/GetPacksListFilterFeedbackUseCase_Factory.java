/*
 * Gives Dagger a way to build GetPacksListFilterFeedbackUseCase objects from a PacksListRepository
 * provider. The flow is create to store the provider, then get to pull a repository and hand it to
 * newInstance, which runs the constructor. newInstance also serves callers that already hold a
 * repository.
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
public final class GetPacksListFilterFeedbackUseCase_Factory implements Factory<GetPacksListFilterFeedbackUseCase> {
  private final Provider<PacksListRepository> packsListRepositoryProvider;

  public GetPacksListFilterFeedbackUseCase_Factory(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    this.packsListRepositoryProvider = packsListRepositoryProvider;
  }

  @Override
  public GetPacksListFilterFeedbackUseCase get() {
    // Every call yields a new use case, while the provider's binding governs repository reuse.
    return newInstance(packsListRepositoryProvider.get());
  }

  public static GetPacksListFilterFeedbackUseCase_Factory create(
      Provider<PacksListRepository> packsListRepositoryProvider) {
    return new GetPacksListFilterFeedbackUseCase_Factory(packsListRepositoryProvider);
  }

  public static GetPacksListFilterFeedbackUseCase newInstance(
      PacksListRepository packsListRepository) {
    return new GetPacksListFilterFeedbackUseCase(packsListRepository);
  }
}
