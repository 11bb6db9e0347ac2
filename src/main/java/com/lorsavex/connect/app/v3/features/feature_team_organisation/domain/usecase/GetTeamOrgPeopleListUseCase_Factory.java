/*
 * Builds GetTeamOrgPeopleListUseCase instances for Dagger from a TeamOrgRepository. The
 * constructor and create only store the repository provider. get resolves the provider and passes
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
public final class GetTeamOrgPeopleListUseCase_Factory implements Factory<GetTeamOrgPeopleListUseCase> {
  // The field holds a provider rather than a repository, so the repository is obtained only when
  // get runs.
  private final Provider<TeamOrgRepository> teamOrgRepositoryProvider;

  public GetTeamOrgPeopleListUseCase_Factory(
      Provider<TeamOrgRepository> teamOrgRepositoryProvider) {
    this.teamOrgRepositoryProvider = teamOrgRepositoryProvider;
  }

  // Resolves the repository provider on every call and returns a new use case built around that
  // repository.
  @Override
  public GetTeamOrgPeopleListUseCase get() {
    return newInstance(teamOrgRepositoryProvider.get());
  }

  // Does the same as the public constructor, and the provider is not called here.
  public static GetTeamOrgPeopleListUseCase_Factory create(
      Provider<TeamOrgRepository> teamOrgRepositoryProvider) {
    return new GetTeamOrgPeopleListUseCase_Factory(teamOrgRepositoryProvider);
  }

  // Constructs the use case directly from a repository that is already resolved, with no provider
  // involved.
  public static GetTeamOrgPeopleListUseCase newInstance(TeamOrgRepository teamOrgRepository) {
    return new GetTeamOrgPeopleListUseCase(teamOrgRepository);
  }
}
