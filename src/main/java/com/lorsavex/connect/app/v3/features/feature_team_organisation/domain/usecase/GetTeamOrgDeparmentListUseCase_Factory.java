/*
 * Builds GetTeamOrgDeparmentListUseCase instances for Dagger from a TeamOrgRepository. The
 * constructor and create only keep the repository provider. get resolves the provider and passes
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
public final class GetTeamOrgDeparmentListUseCase_Factory implements Factory<GetTeamOrgDeparmentListUseCase> {
  // The field holds a provider rather than a repository, so the repository is not obtained until
  // get runs.
  private final Provider<TeamOrgRepository> teamOrgRepositoryProvider;

  public GetTeamOrgDeparmentListUseCase_Factory(
      Provider<TeamOrgRepository> teamOrgRepositoryProvider) {
    this.teamOrgRepositoryProvider = teamOrgRepositoryProvider;
  }

  // Asks the provider for a repository on each call and wraps it in a new use case.
  @Override
  public GetTeamOrgDeparmentListUseCase get() {
    return newInstance(teamOrgRepositoryProvider.get());
  }

  // Does the same as the public constructor, and the provider stays unresolved.
  public static GetTeamOrgDeparmentListUseCase_Factory create(
      Provider<TeamOrgRepository> teamOrgRepositoryProvider) {
    return new GetTeamOrgDeparmentListUseCase_Factory(teamOrgRepositoryProvider);
  }

  // Constructs the use case from a repository the caller already holds, without going through a
  // provider.
  public static GetTeamOrgDeparmentListUseCase newInstance(TeamOrgRepository teamOrgRepository) {
    return new GetTeamOrgDeparmentListUseCase(teamOrgRepository);
  }
}
