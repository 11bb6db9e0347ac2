/*
 * Supplies GetLostItemsListUseCase objects, each built on a LostAndFoundRepository. The repository
 * provider passed to the constructor or to create is held unresolved. Every get call resolves it
 * and runs newInstance, so no use case instance is shared between calls.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository.LostAndFoundRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetLostItemsListUseCase_Factory implements Factory<GetLostItemsListUseCase> {
  private final Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider;

  public GetLostItemsListUseCase_Factory(
      Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider) {
    this.lostAndFoundRepositoryProvider = lostAndFoundRepositoryProvider;
  }

  @Override
  public GetLostItemsListUseCase get() {
    // Resolving the provider here rather than in the constructor delays the repository lookup
    // until a use case is actually requested.
    return newInstance(lostAndFoundRepositoryProvider.get());
  }

  public static GetLostItemsListUseCase_Factory create(
      Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider) {
    return new GetLostItemsListUseCase_Factory(lostAndFoundRepositoryProvider);
  }

  // Constructs the use case straight from the repository argument; get calls this after resolving
  // its provider.
  public static GetLostItemsListUseCase newInstance(LostAndFoundRepository lostAndFoundRepository) {
    return new GetLostItemsListUseCase(lostAndFoundRepository);
  }
}
