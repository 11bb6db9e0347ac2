/*
 * Produces GetHotelsUseCase objects, each wrapping a LostAndFoundRepository. The repository is
 * obtained lazily: the provider is saved at construction and called only inside get. newInstance
 * then passes the result to the use case constructor.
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
public final class GetHotelsUseCase_Factory implements Factory<GetHotelsUseCase> {
  private final Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider;

  public GetHotelsUseCase_Factory(
      Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider) {
    this.lostAndFoundRepositoryProvider = lostAndFoundRepositoryProvider;
  }

  @Override
  public GetHotelsUseCase get() {
    // A new use case is built on every call, around the repository the provider hands back at that
    // moment.
    return newInstance(lostAndFoundRepositoryProvider.get());
  }

  public static GetHotelsUseCase_Factory create(
      Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider) {
    return new GetHotelsUseCase_Factory(lostAndFoundRepositoryProvider);
  }

  // Wraps the given repository in a new use case, with no null check at this level.
  public static GetHotelsUseCase newInstance(LostAndFoundRepository lostAndFoundRepository) {
    return new GetHotelsUseCase(lostAndFoundRepository);
  }
}
