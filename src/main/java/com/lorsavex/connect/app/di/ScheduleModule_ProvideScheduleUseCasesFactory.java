/*
 * Turns a ScheduleRepository into ScheduleUseCases through ScheduleModule.INSTANCE. It sits one
 * step after the repository in the chain: a repository must be obtainable from its provider before
 * get() can succeed.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository;
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.ScheduleUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScheduleModule_ProvideScheduleUseCasesFactory implements Factory<ScheduleUseCases> {
  /**
   * The provider is held here, and the repository is requested when get() runs, not at
   * construction.
   */
  private final Provider<ScheduleRepository> repositoryProvider;

  public ScheduleModule_ProvideScheduleUseCasesFactory(
      Provider<ScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScheduleUseCases get() {
    return provideScheduleUseCases(repositoryProvider.get());
  }

  public static ScheduleModule_ProvideScheduleUseCasesFactory create(
      Provider<ScheduleRepository> repositoryProvider) {
    // create() only wraps the constructor, so the two are interchangeable.
    return new ScheduleModule_ProvideScheduleUseCasesFactory(repositoryProvider);
  }

  public static ScheduleUseCases provideScheduleUseCases(ScheduleRepository repository) {
    return Preconditions.checkNotNullFromProvides(ScheduleModule.INSTANCE.provideScheduleUseCases(repository));
  }
}
