/*
 * Lets the Dagger graph produce CreateEvacuationAlertUseCase objects from an EvacuationRepository.
 * The factory keeps a Provider of the repository; get() pulls a repository from it and hands it to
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
public final class CreateEvacuationAlertUseCase_Factory implements Factory<CreateEvacuationAlertUseCase> {
  // A Provider rather than a repository, so the repository is fetched only when get() runs, not
  // when the factory is built.
  private final Provider<EvacuationRepository> evacuationRepositoryProvider;

  public CreateEvacuationAlertUseCase_Factory(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    this.evacuationRepositoryProvider = evacuationRepositoryProvider;
  }

  @Override
  public CreateEvacuationAlertUseCase get() {
    // No caching here: every call constructs a fresh use case, so any sharing depends on how the
    // caller scopes this factory.
    return newInstance(evacuationRepositoryProvider.get());
  }

  public static CreateEvacuationAlertUseCase_Factory create(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    return new CreateEvacuationAlertUseCase_Factory(evacuationRepositoryProvider);
  }

  public static CreateEvacuationAlertUseCase newInstance(
      EvacuationRepository evacuationRepository) {
    return new CreateEvacuationAlertUseCase(evacuationRepository);
  }
}
