/*
 * Produces ColleaguesUseCases by resolving a ColleaguesRepository from its provider and passing it
 * to ColleaguesModule.INSTANCE.provideColleaguesUseCases, rejecting a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.repository.ColleaguesRepository;
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.use_case.ColleaguesUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ColleaguesModule#provideColleaguesUseCases(ColleaguesRepository)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ColleaguesModule_ProvideColleaguesUseCasesFactory implements Factory<ColleaguesUseCases> {
  /**
   * Read on every get(); nothing from one call is carried into the next by this factory.
   */
  private final Provider<ColleaguesRepository> repositoryProvider;

  public ColleaguesModule_ProvideColleaguesUseCasesFactory(
      Provider<ColleaguesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ColleaguesUseCases get() {
    // The repository is fetched first, so its provider's exceptions propagate before the module is
    // called.
    return provideColleaguesUseCases(repositoryProvider.get());
  }

  public static ColleaguesModule_ProvideColleaguesUseCasesFactory create(
      Provider<ColleaguesRepository> repositoryProvider) {
    // Returns a new factory wrapping the given provider; factory instances are not shared.
    return new ColleaguesModule_ProvideColleaguesUseCasesFactory(repositoryProvider);
  }

  public static ColleaguesUseCases provideColleaguesUseCases(ColleaguesRepository repository) {
    // Public and static so callers holding a repository can bypass the Provider; a null from the
    // module throws.
    return Preconditions.checkNotNullFromProvides(ColleaguesModule.INSTANCE.provideColleaguesUseCases(repository));
  }
}
