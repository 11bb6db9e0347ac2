/*
 * Constructs ReportProblemViewModel for Dagger from a single BugReportUseCase dependency. get()
 * resolves the use case through the stored provider and hands it to newInstance, the one place the
 * constructor is called. The factory holds no state besides the provider, so each get() call
 * returns a new view model.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_bug_reporting.domain.usecase.BugReportUseCase;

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
public final class ReportProblemViewModel_Factory implements Factory<ReportProblemViewModel> {
  private final Provider<BugReportUseCase> bugReportUseCaseProvider;

  public ReportProblemViewModel_Factory(Provider<BugReportUseCase> bugReportUseCaseProvider) {
    this.bugReportUseCaseProvider = bugReportUseCaseProvider;
  }

  @Override
  public ReportProblemViewModel get() {
    // The provider is queried here rather than in the constructor, so the use case is resolved
    // only when a view model is actually requested.
    return newInstance(bugReportUseCaseProvider.get());
  }

  public static ReportProblemViewModel_Factory create(
      Provider<BugReportUseCase> bugReportUseCaseProvider) {
    return new ReportProblemViewModel_Factory(bugReportUseCaseProvider);
  }

  public static ReportProblemViewModel newInstance(BugReportUseCase bugReportUseCase) {
    return new ReportProblemViewModel(bugReportUseCase);
  }
}
