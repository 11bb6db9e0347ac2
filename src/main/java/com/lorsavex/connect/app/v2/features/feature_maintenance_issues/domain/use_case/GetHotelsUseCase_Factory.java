/*
 * Builds GetHotelsUseCase for Dagger from a MaintenanceIssuesRepository provider. create captures
 * the provider, and get asks it for a repository and calls newInstance with it. newInstance wraps
 * the constructor so code that holds a repository can build the use case without a provider.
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
public final class GetHotelsUseCase_Factory implements Factory<GetHotelsUseCase> {
  /**
   * Sole field, final and set once, so the factory holds no other state between get calls.
   */
  private final Provider<MaintenanceIssuesRepository> repositoryProvider;

  public GetHotelsUseCase_Factory(Provider<MaintenanceIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHotelsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetHotelsUseCase_Factory create(
      Provider<MaintenanceIssuesRepository> repositoryProvider) {
    return new GetHotelsUseCase_Factory(repositoryProvider);
  }

  public static GetHotelsUseCase newInstance(MaintenanceIssuesRepository repository) {
    return new GetHotelsUseCase(repository);
  }
}
