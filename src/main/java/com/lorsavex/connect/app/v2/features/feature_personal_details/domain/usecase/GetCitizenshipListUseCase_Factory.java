/*
 * Builds GetCitizenshipListUseCase for a Dagger graph from a provider of CitizenshipRepository.
 * get() fetches the repository from that provider on each call and passes it to newInstance, so
 * every call returns a new use case.
 */
package com.lorsavex.connect.app.v2.features.feature_personal_details.domain.usecase;

import com.lorsavex.connect.app.v2.feature_team_organisation.data.repository.CitizenshipRepository;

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
public final class GetCitizenshipListUseCase_Factory implements Factory<GetCitizenshipListUseCase> {
  // Read again on every get(), so the repository's lifetime follows its own binding and not this
  // factory.
  private final Provider<CitizenshipRepository> repositoryProvider;

  @Override
  public GetCitizenshipListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public GetCitizenshipListUseCase_Factory(
      Provider<CitizenshipRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetCitizenshipListUseCase_Factory create(
      Provider<CitizenshipRepository> repositoryProvider) {
    return new GetCitizenshipListUseCase_Factory(repositoryProvider);
  }

  // Direct construction path for callers that already hold a repository, skipping the provider.
  public static GetCitizenshipListUseCase newInstance(CitizenshipRepository repository) {
    return new GetCitizenshipListUseCase(repository);
  }
}
