/*
 * Creates GetConciergePackageDetailsUseCase objects from a ConciergeRepository reached through a
 * provider. get() resolves the repository and delegates to newInstance, which simply calls the
 * constructor. create() and the public constructor both do nothing but wrap the provider, so the
 * factory carries no state of its own.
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
public final class GetConciergePackageDetailsUseCase_Factory implements Factory<GetConciergePackageDetailsUseCase> {
  // Whether repeated get() calls share one repository depends on how this provider is scoped; the
  // factory itself keeps no copy.
  private final Provider<ConciergeRepository> conciergeRepositoryProvider;

  public GetConciergePackageDetailsUseCase_Factory(
      Provider<ConciergeRepository> conciergeRepositoryProvider) {
    this.conciergeRepositoryProvider = conciergeRepositoryProvider;
  }

  @Override
  public GetConciergePackageDetailsUseCase get() {
    return newInstance(conciergeRepositoryProvider.get());
  }

  public static GetConciergePackageDetailsUseCase_Factory create(
      Provider<ConciergeRepository> conciergeRepositoryProvider) {
    return new GetConciergePackageDetailsUseCase_Factory(conciergeRepositoryProvider);
  }

  // Static entry point for code that already holds a repository and needs no provider.
  public static GetConciergePackageDetailsUseCase newInstance(
      ConciergeRepository conciergeRepository) {
    return new GetConciergePackageDetailsUseCase(conciergeRepository);
  }
}
