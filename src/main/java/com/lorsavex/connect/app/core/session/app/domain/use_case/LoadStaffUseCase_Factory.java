/*
 * Constructs LoadStaffUseCase objects from a StaffRepository provider. Each get resolves the
 * repository once and builds a new use case through newInstance, so no use case is cached here.
 * Whether the repository is shared is left to the provider passed to create or the constructor.
 */
package com.lorsavex.connect.app.core.session.app.domain.use_case;

import com.lorsavex.connect.app.core.session.app.domain.repository.StaffRepository;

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
    "rawtypes"
})
public final class LoadStaffUseCase_Factory implements Factory<LoadStaffUseCase> {
  private final Provider<StaffRepository> repositoryProvider;

  public LoadStaffUseCase_Factory(Provider<StaffRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadStaffUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadStaffUseCase_Factory create(Provider<StaffRepository> repositoryProvider) {
    return new LoadStaffUseCase_Factory(repositoryProvider);
  }

  public static LoadStaffUseCase newInstance(StaffRepository repository) {
    return new LoadStaffUseCase(repository);
  }
}
