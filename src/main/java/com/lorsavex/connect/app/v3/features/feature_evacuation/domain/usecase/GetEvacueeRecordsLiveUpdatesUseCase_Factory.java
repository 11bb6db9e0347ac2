/*
 * Produces GetEvacueeRecordsLiveUpdatesUseCase objects for the Dagger graph. The factory stores a
 * Provider of EvacuationRepository; get() requests a repository from it and forwards it to
 * newInstance, which calls the use case constructor with that repository.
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
public final class GetEvacueeRecordsLiveUpdatesUseCase_Factory implements Factory<GetEvacueeRecordsLiveUpdatesUseCase> {
  private final Provider<EvacuationRepository> evacuationRepositoryProvider;

  public GetEvacueeRecordsLiveUpdatesUseCase_Factory(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    this.evacuationRepositoryProvider = evacuationRepositoryProvider;
  }

  @Override
  public GetEvacueeRecordsLiveUpdatesUseCase get() {
    // Nothing is cached: every call asks the provider again and returns a newly constructed use
    // case, so callers needing a single instance must rely on scoping.
    return newInstance(evacuationRepositoryProvider.get());
  }

  public static GetEvacueeRecordsLiveUpdatesUseCase_Factory create(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    return new GetEvacueeRecordsLiveUpdatesUseCase_Factory(evacuationRepositoryProvider);
  }

  // Lets code outside the graph build the use case from a repository it already holds.
  public static GetEvacueeRecordsLiveUpdatesUseCase newInstance(
      EvacuationRepository evacuationRepository) {
    return new GetEvacueeRecordsLiveUpdatesUseCase(evacuationRepository);
  }
}
