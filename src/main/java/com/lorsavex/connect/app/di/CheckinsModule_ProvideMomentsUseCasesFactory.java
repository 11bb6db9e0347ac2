/*
 * Builds CheckinsUseCases from a CheckinsRepository, the type the checkins repository factory
 * supplies. get() reads the repository provider and passes the result to provideMomentsUseCases,
 * which delegates to CheckinsModule.INSTANCE and refuses a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_checkins.domain.repository.CheckinsRepository;
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.CheckinsUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CheckinsModule_ProvideMomentsUseCasesFactory implements Factory<CheckinsUseCases> {
  private final Provider<CheckinsRepository> repositoryProvider;

  public CheckinsModule_ProvideMomentsUseCasesFactory(
      Provider<CheckinsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached; each call fetches the repository and asks the module again.
   */
  @Override
  public CheckinsUseCases get() {
    return provideMomentsUseCases(repositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, wrapping the given provider.
   */
  public static CheckinsModule_ProvideMomentsUseCasesFactory create(
      Provider<CheckinsRepository> repositoryProvider) {
    return new CheckinsModule_ProvideMomentsUseCasesFactory(repositoryProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static CheckinsUseCases provideMomentsUseCases(CheckinsRepository repository) {
    return Preconditions.checkNotNullFromProvides(CheckinsModule.INSTANCE.provideMomentsUseCases(repository));
  }
}
