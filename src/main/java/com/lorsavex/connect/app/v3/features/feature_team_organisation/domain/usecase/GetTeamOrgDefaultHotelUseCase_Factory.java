/*
 * Builds GetTeamOrgDefaultHotelUseCase instances for Dagger from a TeamOrgRepository. The
 * constructor and create only store the repository provider. get resolves the provider and hands
 * the repository to newInstance, which calls the use case constructor.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.repository.TeamOrgRepository;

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
public final class GetTeamOrgDefaultHotelUseCase_Factory implements Factory<GetTeamOrgDefaultHotelUseCase> {
  // The field holds a provider rather than a repository, so the repository is obtained only when
  // get runs.
  private final Provider<TeamOrgRepository> teamOrgRepositoryProvider;

  public GetTeamOrgDefaultHotelUseCase_Factory(
      Provider<TeamOrgRepository> teamOrgRepositoryProvider) {
    this.teamOrgRepositoryProvider = teamOrgRepositoryProvider;
  }

  // Resolves the repository provider on every call and returns a new use case built around that
  // repository.
  @Override
  public GetTeamOrgDefaultHotelUseCase get() {
    return newInstance(teamOrgRepositoryProvider.get());
  }

  // Does the same as the public constructor, and the provider is not called here.
  public static GetTeamOrgDefaultHotelUseCase_Factory create(
      Provider<TeamOrgRepository> teamOrgRepositoryProvider) {
    return new GetTeamOrgDefaultHotelUseCase_Factory(teamOrgRepositoryProvider);
  }

  // Constructs the use case from a repository that is already resolved, with no provider involved.
  public static GetTeamOrgDefaultHotelUseCase newInstance(TeamOrgRepository teamOrgRepository) {
    return new GetTeamOrgDefaultHotelUseCase(teamOrgRepository);
  }
}
