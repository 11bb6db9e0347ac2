/*
 * Builds the feature_checklist_v2 ChecklistUseCases, not the feature_checklist type of the same
 * name, from a repository supplied by its provider via
 * ChecklistsV2Module.INSTANCE.provideChecklistUseCases, rejecting a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository;
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.ChecklistUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ChecklistsV2Module#provideChecklistUseCases(ChecklistRepository)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChecklistsV2Module_ProvideChecklistUseCasesFactory implements Factory<ChecklistUseCases> {
  /**
   * Supplies the v2 ChecklistRepository; it is read on every get() and nothing is kept between
   * calls.
   */
  private final Provider<ChecklistRepository> repositoryProvider;

  public ChecklistsV2Module_ProvideChecklistUseCasesFactory(
      Provider<ChecklistRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChecklistUseCases get() {
    // Fetches the repository before calling the module, so a failing provider prevents the module
    // call.
    return provideChecklistUseCases(repositoryProvider.get());
  }

  public static ChecklistsV2Module_ProvideChecklistUseCasesFactory create(
      Provider<ChecklistRepository> repositoryProvider) {
    return new ChecklistsV2Module_ProvideChecklistUseCasesFactory(repositoryProvider);
  }

  public static ChecklistUseCases provideChecklistUseCases(ChecklistRepository repository) {
    // Callable directly with a repository in hand; a null from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ChecklistsV2Module.INSTANCE.provideChecklistUseCases(repository));
  }
}
