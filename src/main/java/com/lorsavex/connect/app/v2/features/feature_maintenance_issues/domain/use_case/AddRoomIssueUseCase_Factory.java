/*
 * Produces AddRoomIssueUseCase objects for Dagger, each wrapping the MaintenanceIssuesRepository
 * obtained from the stored provider. create builds the factory around that provider, and get
 * resolves the repository and forwards it to newInstance. newInstance only runs the constructor
 * and can be used on its own when a repository is already available.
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
public final class AddRoomIssueUseCase_Factory implements Factory<AddRoomIssueUseCase> {
  private final Provider<MaintenanceIssuesRepository> repositoryProvider;

  public AddRoomIssueUseCase_Factory(Provider<MaintenanceIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddRoomIssueUseCase get() {
    // A fresh use case per call; which repository it receives depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static AddRoomIssueUseCase_Factory create(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    return new AddRoomIssueUseCase_Factory(repositoryProvider);
  }

  public static AddRoomIssueUseCase newInstance(MaintenanceIssuesRepository repository) {
    return new AddRoomIssueUseCase(repository);
  }
}
