/*
 * Builds GetLostItemUseCase objects on demand around a LostAndFoundRepository. The constructor and
 * create only store the repository provider. get resolves that provider and hands the repository
 * to newInstance, which constructs the use case, so each call returns a separate object.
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
public final class GetLostItemUseCase_Factory implements Factory<GetLostItemUseCase> {
  private final Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider;

  public GetLostItemUseCase_Factory(
      Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider) {
    this.lostAndFoundRepositoryProvider = lostAndFoundRepositoryProvider;
  }

  @Override
  public GetLostItemUseCase get() {
    // The provider is asked for a repository on every call rather than once, so no repository is
    // resolved before the first get.
    return newInstance(lostAndFoundRepositoryProvider.get());
  }

  public static GetLostItemUseCase_Factory create(
      Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider) {
    return new GetLostItemUseCase_Factory(lostAndFoundRepositoryProvider);
  }

  // Usable without a provider when a repository is already at hand; it simply calls the use case
  // constructor.
  public static GetLostItemUseCase newInstance(LostAndFoundRepository lostAndFoundRepository) {
    return new GetLostItemUseCase(lostAndFoundRepository);
  }
}
