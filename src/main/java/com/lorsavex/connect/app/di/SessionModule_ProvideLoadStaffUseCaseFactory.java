/*
 * Gives a LoadStaffUseCase that SessionModule.INSTANCE builds from a StaffRepository. get()
 * resolves the repository first and only then calls the module, so a failure in the repository
 * provider stops the use case from being built.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.session.app.domain.repository.StaffRepository;
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadStaffUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideLoadStaffUseCaseFactory implements Factory<LoadStaffUseCase> {
  /**
   * Set once at construction; a null provider only fails later, when get() calls it.
   */
  private final Provider<StaffRepository> repositoryProvider;

  public SessionModule_ProvideLoadStaffUseCaseFactory(
      Provider<StaffRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadStaffUseCase get() {
    return provideLoadStaffUseCase(repositoryProvider.get());
  }

  public static SessionModule_ProvideLoadStaffUseCaseFactory create(
      Provider<StaffRepository> repositoryProvider) {
    return new SessionModule_ProvideLoadStaffUseCaseFactory(repositoryProvider);
  }

  public static LoadStaffUseCase provideLoadStaffUseCase(StaffRepository repository) {
    // A null return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideLoadStaffUseCase(repository));
  }
}
