/*
 * Provides a LoadUserSessionUseCase by passing a UserRepository to SessionModule.INSTANCE. The
 * repository is drawn from the stored provider when get() runs, so that provider, not this class,
 * decides how repositories are shared or reused.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.session.app.domain.repository.UserRepository;
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadUserSessionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideLoadUserSessionUseCaseFactory implements Factory<LoadUserSessionUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public SessionModule_ProvideLoadUserSessionUseCaseFactory(
      Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadUserSessionUseCase get() {
    // Runs the module method again on every call; this class holds no instance despite the
    // singleton scope metadata.
    return provideLoadUserSessionUseCase(repositoryProvider.get());
  }

  public static SessionModule_ProvideLoadUserSessionUseCaseFactory create(
      Provider<UserRepository> repositoryProvider) {
    return new SessionModule_ProvideLoadUserSessionUseCaseFactory(repositoryProvider);
  }

  public static LoadUserSessionUseCase provideLoadUserSessionUseCase(UserRepository repository) {
    // A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideLoadUserSessionUseCase(repository));
  }
}
