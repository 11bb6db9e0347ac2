/*
 * Builds a GetConciergePackagesUseCase on every get() call by resolving ConciergeRepository from
 * the injected provider and passing it to the constructor through newInstance. It keeps no cache,
 * so the same factory returns a distinct use-case object for each request.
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
public final class GetConciergePackagesUseCase_Factory implements Factory<GetConciergePackagesUseCase> {
  private final Provider<ConciergeRepository> conciergeRepositoryProvider;

  public GetConciergePackagesUseCase_Factory(
      Provider<ConciergeRepository> conciergeRepositoryProvider) {
    this.conciergeRepositoryProvider = conciergeRepositoryProvider;
  }

  @Override
  public GetConciergePackagesUseCase get() {
    // Resolves the repository at call time; any exception thrown while obtaining it propagates out
    // of get() unchanged, since nothing here catches it.
    return newInstance(conciergeRepositoryProvider.get());
  }

  public static GetConciergePackagesUseCase_Factory create(
      Provider<ConciergeRepository> conciergeRepositoryProvider) {
    return new GetConciergePackagesUseCase_Factory(conciergeRepositoryProvider);
  }

  // Static path for callers that already hold a repository and want to skip the provider.
  public static GetConciergePackagesUseCase newInstance(
      ConciergeRepository conciergeRepository) {
    return new GetConciergePackagesUseCase(conciergeRepository);
  }
}
