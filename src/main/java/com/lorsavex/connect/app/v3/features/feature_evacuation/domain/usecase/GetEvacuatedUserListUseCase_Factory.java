/*
 * Creates GetEvacuatedUserListUseCase objects for the Dagger graph. It holds a Provider of
 * EvacuationRepository, takes a repository from it on each get() call, and passes that repository
 * to newInstance, which calls the use case constructor.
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
public final class GetEvacuatedUserListUseCase_Factory implements Factory<GetEvacuatedUserListUseCase> {
  // Kept as a Provider so the repository is looked up lazily, once per get() call, rather than
  // fixed when the factory is created.
  private final Provider<EvacuationRepository> evacuationRepositoryProvider;

  public GetEvacuatedUserListUseCase_Factory(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    this.evacuationRepositoryProvider = evacuationRepositoryProvider;
  }

  @Override
  public GetEvacuatedUserListUseCase get() {
    // Every call constructs a fresh use case; the factory itself never caches one.
    return newInstance(evacuationRepositoryProvider.get());
  }

  public static GetEvacuatedUserListUseCase_Factory create(
      Provider<EvacuationRepository> evacuationRepositoryProvider) {
    return new GetEvacuatedUserListUseCase_Factory(evacuationRepositoryProvider);
  }

  public static GetEvacuatedUserListUseCase newInstance(
      EvacuationRepository evacuationRepository) {
    return new GetEvacuatedUserListUseCase(evacuationRepository);
  }
}
