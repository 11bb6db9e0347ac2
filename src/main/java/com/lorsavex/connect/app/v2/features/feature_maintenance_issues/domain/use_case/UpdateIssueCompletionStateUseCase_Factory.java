/*
 * Builds UpdateIssueCompletionStateUseCase objects for Dagger out of a MaintenanceIssuesRepository
 * provider held in a final field. The path runs through create, which wraps the provider, then
 * get, which asks the provider for a repository, then newInstance, which invokes the constructor
 * and may also be called directly with a repository.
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
public final class UpdateIssueCompletionStateUseCase_Factory implements Factory<UpdateIssueCompletionStateUseCase> {
  private final Provider<MaintenanceIssuesRepository> repositoryProvider;

  public UpdateIssueCompletionStateUseCase_Factory(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateIssueCompletionStateUseCase get() {
    // A new use case on every call; the provider is queried each time.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateIssueCompletionStateUseCase_Factory create(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    return new UpdateIssueCompletionStateUseCase_Factory(repositoryProvider);
  }

  public static UpdateIssueCompletionStateUseCase newInstance(
      MaintenanceIssuesRepository repository) {
    return new UpdateIssueCompletionStateUseCase(repository);
  }
}
