/*
 * Builds a BugReportUseCase for Dagger each time get() runs: it pulls a BugReportRepository from
 * the stored provider and passes it to newInstance, which calls the constructor. create() only
 * wraps a provider in a new factory, and nothing is cached, so every get() yields a fresh use
 * case.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_bug_reporting.data.repository.BugReportRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BugReportUseCase_Factory implements Factory<BugReportUseCase> {
  // Kept as a provider rather than a repository so the repository is resolved only when get() is
  // called, once per call.
  private final Provider<BugReportRepository> repositoryProvider;

  public BugReportUseCase_Factory(Provider<BugReportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BugReportUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static BugReportUseCase_Factory create(
      Provider<BugReportRepository> repositoryProvider) {
    return new BugReportUseCase_Factory(repositoryProvider);
  }

  public static BugReportUseCase newInstance(BugReportRepository repository) {
    return new BugReportUseCase(repository);
  }
}
