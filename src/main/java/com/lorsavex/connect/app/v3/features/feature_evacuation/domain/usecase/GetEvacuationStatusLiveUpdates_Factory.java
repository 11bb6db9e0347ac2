/*
 * Lets the Dagger graph obtain GetEvacuationStatusLiveUpdates objects from an
 * EvacuationRepository. The Provider given at construction is called on each get(), and its
 * repository is passed to newInstance, which invokes the constructor of
 * GetEvacuationStatusLiveUpdates.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository.EvacuationRepository;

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
    "cast"
})
public final class GetEvacuationStatusLiveUpdates_Factory implements Factory<GetEvacuationStatusLiveUpdates> {
  private final Provider<EvacuationRepository> evacuationRepositoryProvider;

  public GetEvacuationStatusLiveUpdates_Factory(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    this.evacuationRepositoryProvider = evacuationRepositoryProvider;
  }

  @Override
  public GetEvacuationStatusLiveUpdates get() {
    // A new GetEvacuationStatusLiveUpdates is built on every call. Whether the repository inside
    // is the same object each time depends on the provider's scope.
    return newInstance(evacuationRepositoryProvider.get());
  }

  public static GetEvacuationStatusLiveUpdates_Factory create(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    return new GetEvacuationStatusLiveUpdates_Factory(evacuationRepositoryProvider);
  }

  // Builds the object directly from a repository the caller already holds, bypassing any provider.
  public static GetEvacuationStatusLiveUpdates newInstance(
      EvacuationRepository evacuationRepository) {
    return new GetEvacuationStatusLiveUpdates(evacuationRepository);
  }
}
