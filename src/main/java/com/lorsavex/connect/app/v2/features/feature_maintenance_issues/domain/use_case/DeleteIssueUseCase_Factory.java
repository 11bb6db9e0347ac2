/*
 * Supplies DeleteIssueUseCase to the Dagger graph by combining a stored
 * MaintenanceIssuesRepository provider with the use case's constructor. The provider is fixed at
 * construction through create, read on every get, and its result passed to newInstance, the single
 * place the constructor is invoked.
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
public final class DeleteIssueUseCase_Factory implements Factory<DeleteIssueUseCase> {
  private final Provider<MaintenanceIssuesRepository> repositoryProvider;

  public DeleteIssueUseCase_Factory(Provider<MaintenanceIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteIssueUseCase get() {
    // Nothing is cached here, so repeated get calls yield distinct use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteIssueUseCase_Factory create(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    return new DeleteIssueUseCase_Factory(repositoryProvider);
  }

  public static DeleteIssueUseCase newInstance(MaintenanceIssuesRepository repository) {
    return new DeleteIssueUseCase(repository);
  }
}
