/*
 * Produces CreateEvacueeUseCase objects for the Dagger graph. A Provider of EvacuationRepository
 * is stored at construction; each get() call takes a repository from it and passes it through
 * newInstance to the use case constructor.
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
public final class CreateEvacueeUseCase_Factory implements Factory<CreateEvacueeUseCase> {
  private final Provider<EvacuationRepository> evacuationRepositoryProvider;

  public CreateEvacueeUseCase_Factory(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    this.evacuationRepositoryProvider = evacuationRepositoryProvider;
  }

  @Override
  public CreateEvacueeUseCase get() {
    // Builds a new use case on every call and asks the provider each time, so repeated calls may
    // or may not see the same repository, depending on the provider's scope.
    return newInstance(evacuationRepositoryProvider.get());
  }

  public static CreateEvacueeUseCase_Factory create(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    return new CreateEvacueeUseCase_Factory(evacuationRepositoryProvider);
  }

  // Lets callers build the use case directly from a repository they already hold.
  public static CreateEvacueeUseCase newInstance(EvacuationRepository evacuationRepository) {
    return new CreateEvacueeUseCase(evacuationRepository);
  }
}
