/*
 * Creates MoreUseCases by handing the MoreRepository from its provider to
 * ChecklistsModule.INSTANCE.provideMoreUseCases and rejecting a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_more.domain.repository.MoreRepository;
import com.lorsavex.connect.app.v2.features.feature_more.domain.use_case.MoreUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A provider-method equivalent of the {@link ChecklistsModule#provideMoreUseCases(MoreRepository)} method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChecklistsModule_ProvideMoreUseCasesFactory implements Factory<MoreUseCases> {
  /**
   * Resolved on every get(); nothing from a previous call is reused by this factory.
   */
  private final Provider<MoreRepository> repositoryProvider;

  public ChecklistsModule_ProvideMoreUseCasesFactory(
      Provider<MoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MoreUseCases get() {
    // Repository first, module second: a failing provider means the module method never runs.
    return provideMoreUseCases(repositoryProvider.get());
  }

  public static ChecklistsModule_ProvideMoreUseCasesFactory create(
      Provider<MoreRepository> repositoryProvider) {
    // Builds a new factory per call around the given provider.
    return new ChecklistsModule_ProvideMoreUseCasesFactory(repositoryProvider);
  }

  public static MoreUseCases provideMoreUseCases(MoreRepository repository) {
    // Public and static so a caller holding a MoreRepository can skip the Provider; it still
    // throws on a null result.
    return Preconditions.checkNotNullFromProvides(ChecklistsModule.INSTANCE.provideMoreUseCases(repository));
  }
}
