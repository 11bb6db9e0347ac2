/*
 * Supplies UpdateIssueAssigneeUseCase for Dagger, each instance built around the
 * MaintenanceIssuesRepository resolved from the stored provider. create captures that provider,
 * and get resolves it on each request and passes the repository to newInstance. newInstance alone
 * calls the use case constructor and is usable wherever a repository is already in hand.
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
public final class UpdateIssueAssigneeUseCase_Factory implements Factory<UpdateIssueAssigneeUseCase> {
  private final Provider<MaintenanceIssuesRepository> repositoryProvider;

  public UpdateIssueAssigneeUseCase_Factory(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateIssueAssigneeUseCase get() {
    // No caching: repeated calls return distinct use cases.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateIssueAssigneeUseCase_Factory create(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    return new UpdateIssueAssigneeUseCase_Factory(repositoryProvider);
  }

  public static UpdateIssueAssigneeUseCase newInstance(MaintenanceIssuesRepository repository) {
    return new UpdateIssueAssigneeUseCase(repository);
  }
}
