/*
 * Supplies GetIssueUseCase instances for Dagger from a MaintenanceIssuesRepository provider
 * captured at creation. get pulls a repository from the provider and delegates to newInstance,
 * which runs the constructor. create is the static way to wrap a provider and does the same as the
 * public constructor.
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
public final class GetIssueUseCase_Factory implements Factory<GetIssueUseCase> {
  private final Provider<MaintenanceIssuesRepository> repositoryProvider;

  public GetIssueUseCase_Factory(Provider<MaintenanceIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetIssueUseCase get() {
    // A new use case is returned per call rather than a cached one.
    return newInstance(repositoryProvider.get());
  }

  public static GetIssueUseCase_Factory create(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    return new GetIssueUseCase_Factory(repositoryProvider);
  }

  public static GetIssueUseCase newInstance(MaintenanceIssuesRepository repository) {
    return new GetIssueUseCase(repository);
  }
}
