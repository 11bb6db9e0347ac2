/*
 * Builds LoadUserSessionUseCase objects backed by a UserRepository. get asks the stored provider
 * for the repository at call time and passes it to newInstance, yielding a new use case each call.
 * create and the constructor both produce a factory over the same provider, and newInstance can be
 * called directly with a repository already in hand.
 */
package com.lorsavex.connect.app.core.session.app.domain.use_case;

import com.lorsavex.connect.app.core.session.app.domain.repository.UserRepository;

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
public final class LoadUserSessionUseCase_Factory implements Factory<LoadUserSessionUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public LoadUserSessionUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadUserSessionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadUserSessionUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new LoadUserSessionUseCase_Factory(repositoryProvider);
  }

  public static LoadUserSessionUseCase newInstance(UserRepository repository) {
    return new LoadUserSessionUseCase(repository);
  }
}
