/*
 * Produces UpdateConciergePackageUseCase objects whose sole dependency is a ConciergeRepository.
 * Control runs from get() to the provider, then to newInstance, then to the constructor. Between
 * calls nothing is kept except the provider itself.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_concierge.data.repository.ConciergeRepository;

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
    "KotlinInternalInJava"
})
public final class UpdateConciergePackageUseCase_Factory implements Factory<UpdateConciergePackageUseCase> {
  // The only field; no repository instance is held between calls.
  private final Provider<ConciergeRepository> conciergeRepositoryProvider;

  public UpdateConciergePackageUseCase_Factory(
      Provider<ConciergeRepository> conciergeRepositoryProvider) {
    this.conciergeRepositoryProvider = conciergeRepositoryProvider;
  }

  @Override
  public UpdateConciergePackageUseCase get() {
    // Runs once per requested use case and consults the provider each time, so the repository's
    // lifetime is decided by the provider, not here.
    return newInstance(conciergeRepositoryProvider.get());
  }

  public static UpdateConciergePackageUseCase_Factory create(
      Provider<ConciergeRepository> conciergeRepositoryProvider) {
    return new UpdateConciergePackageUseCase_Factory(conciergeRepositoryProvider);
  }

  public static UpdateConciergePackageUseCase newInstance(
      ConciergeRepository conciergeRepository) {
    return new UpdateConciergePackageUseCase(conciergeRepository);
  }
}
