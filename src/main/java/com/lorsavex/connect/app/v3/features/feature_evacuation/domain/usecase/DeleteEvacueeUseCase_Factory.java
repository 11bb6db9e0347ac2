/*
 * Supplies DeleteEvacueeUseCase objects to the Dagger graph. The stored Provider of
 * EvacuationRepository is read on each get() call, and the repository it returns goes through
 * newInstance into the use case constructor.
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
public final class DeleteEvacueeUseCase_Factory implements Factory<DeleteEvacueeUseCase> {
  private final Provider<EvacuationRepository> evacuationRepositoryProvider;

  public DeleteEvacueeUseCase_Factory(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    this.evacuationRepositoryProvider = evacuationRepositoryProvider;
  }

  @Override
  public DeleteEvacueeUseCase get() {
    // Each call yields a new use case; the factory keeps no instance, so reuse must come from the
    // scope chosen by the caller.
    return newInstance(evacuationRepositoryProvider.get());
  }

  // Wraps an existing provider in a new factory. The provider is stored as given and is not called
  // until get() runs.
  public static DeleteEvacueeUseCase_Factory create(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    return new DeleteEvacueeUseCase_Factory(evacuationRepositoryProvider);
  }

  public static DeleteEvacueeUseCase newInstance(EvacuationRepository evacuationRepository) {
    return new DeleteEvacueeUseCase(evacuationRepository);
  }
}
