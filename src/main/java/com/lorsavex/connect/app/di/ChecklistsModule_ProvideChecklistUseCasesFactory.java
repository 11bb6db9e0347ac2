/*
 * Builds a ChecklistUseCases from a ChecklistRepository taken from its provider, delegating to
 * ChecklistsModule.INSTANCE.provideChecklistUseCases and refusing a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.repository.ChecklistRepository;
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.use_case.ChecklistUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ChecklistsModule#provideChecklistUseCases(ChecklistRepository)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChecklistsModule_ProvideChecklistUseCasesFactory implements Factory<ChecklistUseCases> {
  /**
   * Looked up again on every get(); this class keeps no instance of its own.
   */
  private final Provider<ChecklistRepository> repositoryProvider;

  public ChecklistsModule_ProvideChecklistUseCasesFactory(
      Provider<ChecklistRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChecklistUseCases get() {
    // The repository is obtained first, so any exception from its provider stops the call before
    // the module is reached.
    return provideChecklistUseCases(repositoryProvider.get());
  }

  public static ChecklistsModule_ProvideChecklistUseCasesFactory create(
      Provider<ChecklistRepository> repositoryProvider) {
    // Each call returns a new factory wrapping the given provider; no factory instance is shared
    // between calls.
    return new ChecklistsModule_ProvideChecklistUseCasesFactory(repositoryProvider);
  }

  public static ChecklistUseCases provideChecklistUseCases(ChecklistRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(ChecklistsModule.INSTANCE.provideChecklistUseCases(repository));
  }
}
