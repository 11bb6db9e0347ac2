/*
 * Supplies LoadHotelsUseCase objects wired to a HotelsRepository. The repository is fetched from
 * the provider at each get, not when the factory is made. newInstance then constructs a new use
 * case around it. create simply wraps a provider in a new factory, and newInstance serves callers
 * that already hold a repository.
 */
package com.lorsavex.connect.app.core.session.app.domain.use_case;

import com.lorsavex.connect.app.core.session.app.domain.repository.HotelsRepository;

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
public final class LoadHotelsUseCase_Factory implements Factory<LoadHotelsUseCase> {
  private final Provider<HotelsRepository> repositoryProvider;

  public LoadHotelsUseCase_Factory(Provider<HotelsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadHotelsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadHotelsUseCase_Factory create(Provider<HotelsRepository> repositoryProvider) {
    return new LoadHotelsUseCase_Factory(repositoryProvider);
  }

  public static LoadHotelsUseCase newInstance(HotelsRepository repository) {
    return new LoadHotelsUseCase(repository);
  }
}
