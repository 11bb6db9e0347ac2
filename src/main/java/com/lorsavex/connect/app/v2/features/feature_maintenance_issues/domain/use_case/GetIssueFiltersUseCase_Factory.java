/*
 * Provides GetIssueFiltersUseCase to Dagger by resolving a MaintenanceIssuesRepository provider
 * and passing the result to the use case's constructor. create sets up the factory with the
 * provider, and get performs the resolution on each request. newInstance isolates the constructor
 * call so it can be reused where the repository is already known.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetIssueFiltersUseCase_Factory implements Factory<GetIssueFiltersUseCase> {
  private final Provider<MaintenanceIssuesRepository> repositoryProvider;

  public GetIssueFiltersUseCase_Factory(Provider<MaintenanceIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetIssueFiltersUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetIssueFiltersUseCase_Factory create(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    return new GetIssueFiltersUseCase_Factory(repositoryProvider);
  }

  public static GetIssueFiltersUseCase newInstance(MaintenanceIssuesRepository repository) {
    // Passes the repository to the constructor unchanged.
    return new GetIssueFiltersUseCase(repository);
  }
}
