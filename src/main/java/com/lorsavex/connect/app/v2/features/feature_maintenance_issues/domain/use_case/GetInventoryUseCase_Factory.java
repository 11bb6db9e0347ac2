/*
 * Creates GetInventoryUseCase objects for Dagger, each backed by the MaintenanceIssuesRepository
 * that the held provider supplies at the moment of the call. Control runs from create, which
 * stores the provider, to get, which resolves it, to newInstance, which invokes the constructor
 * and is also callable directly.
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
public final class GetInventoryUseCase_Factory implements Factory<GetInventoryUseCase> {
  private final Provider<MaintenanceIssuesRepository> repositoryProvider;

  public GetInventoryUseCase_Factory(Provider<MaintenanceIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInventoryUseCase get() {
    // Every call resolves the provider and builds a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetInventoryUseCase_Factory create(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    return new GetInventoryUseCase_Factory(repositoryProvider);
  }

  public static GetInventoryUseCase newInstance(MaintenanceIssuesRepository repository) {
    return new GetInventoryUseCase(repository);
  }
}
