/*
 * Wraps a HotelsRepository in a LoadHotelsUseCase through SessionModule.INSTANCE. On each get() it
 * requests the repository from its provider and passes it straight to the static provide method,
 * which also accepts a repository directly.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.session.app.domain.repository.HotelsRepository;
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadHotelsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideLoadHotelsUseCaseFactory implements Factory<LoadHotelsUseCase> {
  private final Provider<HotelsRepository> repositoryProvider;

  public SessionModule_ProvideLoadHotelsUseCaseFactory(
      Provider<HotelsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadHotelsUseCase get() {
    // If the provider returns a new repository on each call, two get() calls give use cases that
    // work over different repositories.
    return provideLoadHotelsUseCase(repositoryProvider.get());
  }

  public static SessionModule_ProvideLoadHotelsUseCaseFactory create(
      Provider<HotelsRepository> repositoryProvider) {
    return new SessionModule_ProvideLoadHotelsUseCaseFactory(repositoryProvider);
  }

  public static LoadHotelsUseCase provideLoadHotelsUseCase(HotelsRepository repository) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideLoadHotelsUseCase(repository));
  }
}
