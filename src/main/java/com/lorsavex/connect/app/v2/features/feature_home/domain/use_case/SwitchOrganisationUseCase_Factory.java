/*
 * Builds a SwitchOrganisationUseCase from a HomeRepository when Dagger asks. The factory stores
 * the provider and, on each get(), fetches the repository and passes it to newInstance, so every
 * request gets a new use case.
 */
package com.lorsavex.connect.app.v2.features.feature_home.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_home.domain.repository.HomeRepository;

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
    "rawtypes"
})
public final class SwitchOrganisationUseCase_Factory implements Factory<SwitchOrganisationUseCase> {
  // Held unresolved so the repository is looked up per get() call.
  private final Provider<HomeRepository> repositoryProvider;

  public SwitchOrganisationUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SwitchOrganisationUseCase get() {
    // Each call returns a distinct use case; whether they share one repository depends on how the
    // provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static SwitchOrganisationUseCase_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new SwitchOrganisationUseCase_Factory(repositoryProvider);
  }

  // For callers that already hold a repository and need no provider.
  public static SwitchOrganisationUseCase newInstance(HomeRepository repository) {
    return new SwitchOrganisationUseCase(repository);
  }
}
