/*
 * Lets the Dagger graph create ResetEvacuationAlertUseCase objects from an EvacuationRepository.
 * The Provider supplied at construction is called whenever get() runs, and the repository it
 * yields is passed to newInstance, which calls the use case constructor.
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
public final class ResetEvacuationAlertUseCase_Factory implements Factory<ResetEvacuationAlertUseCase> {
  private final Provider<EvacuationRepository> evacuationRepositoryProvider;

  public ResetEvacuationAlertUseCase_Factory(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    this.evacuationRepositoryProvider = evacuationRepositoryProvider;
  }

  @Override
  public ResetEvacuationAlertUseCase get() {
    // A new use case is constructed on every call. The factory caches nothing, so sharing depends
    // on the scope the caller applies to this binding.
    return newInstance(evacuationRepositoryProvider.get());
  }

  public static ResetEvacuationAlertUseCase_Factory create(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    return new ResetEvacuationAlertUseCase_Factory(evacuationRepositoryProvider);
  }

  // Builds the use case from a repository the caller supplies directly, with no provider lookup.
  public static ResetEvacuationAlertUseCase newInstance(
      EvacuationRepository evacuationRepository) {
    return new ResetEvacuationAlertUseCase(evacuationRepository);
  }
}
