/*
 * Produces MomentsUseCases on top of the MomentsRepository binding. get() pulls a repository from
 * the provider and feeds it to the module, so a repository is resolved before every use-case
 * construction.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_moments.domain.repository.MomentsRepository;
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.MomentsUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MomentsModule_ProvideMomentsUseCasesFactory implements Factory<MomentsUseCases> {
  /**
   * No instance is stored here; the Singleton scope annotation above is metadata and does not make
   * this field or get() cache anything.
   */
  private final Provider<MomentsRepository> repositoryProvider;

  public MomentsModule_ProvideMomentsUseCasesFactory(
      Provider<MomentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MomentsUseCases get() {
    return provideMomentsUseCases(repositoryProvider.get());
  }

  public static MomentsModule_ProvideMomentsUseCasesFactory create(
      Provider<MomentsRepository> repositoryProvider) {
    return new MomentsModule_ProvideMomentsUseCasesFactory(repositoryProvider);
  }

  public static MomentsUseCases provideMomentsUseCases(MomentsRepository repository) {
    // A null from the module becomes a NullPointerException rather than a null binding.
    return Preconditions.checkNotNullFromProvides(MomentsModule.INSTANCE.provideMomentsUseCases(repository));
  }
}
