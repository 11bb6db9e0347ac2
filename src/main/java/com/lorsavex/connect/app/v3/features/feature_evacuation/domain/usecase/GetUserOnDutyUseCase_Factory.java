/*
 * Supplies GetUserOnDutyUseCase objects to the Dagger graph. The factory holds a Provider of
 * EvacuationRepository, fetches a repository from it on each get() call, and hands it to
 * newInstance, which calls the use case constructor.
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
public final class GetUserOnDutyUseCase_Factory implements Factory<GetUserOnDutyUseCase> {
  private final Provider<EvacuationRepository> evacuationRepositoryProvider;

  public GetUserOnDutyUseCase_Factory(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    this.evacuationRepositoryProvider = evacuationRepositoryProvider;
  }

  @Override
  public GetUserOnDutyUseCase get() {
    // Every call builds a new use case and asks the provider again; the factory keeps no instance
    // between calls.
    return newInstance(evacuationRepositoryProvider.get());
  }

  public static GetUserOnDutyUseCase_Factory create(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    return new GetUserOnDutyUseCase_Factory(evacuationRepositoryProvider);
  }

  // Lets callers build the use case directly from a repository they already hold.
  public static GetUserOnDutyUseCase newInstance(EvacuationRepository evacuationRepository) {
    return new GetUserOnDutyUseCase(evacuationRepository);
  }
}
