/*
 * Dagger factory that builds a MaintenanceIssuesViewModel from two dependencies, IssuesUseCases
 * and GetAssigneesUseCase. The constructor only stores the two providers and resolves nothing.
 * Each get() pulls one value from each provider and hands them to newInstance. ScopeMetadata
 * records no scope and the factory caches nothing, so every get() returns a new view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel;

import com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.use_case.GetAssigneesUseCase;
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.IssuesUseCases;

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
    "KotlinInternalInJava",
    "cast"
})
public final class MaintenanceIssuesViewModel_Factory implements Factory<MaintenanceIssuesViewModel> {
  private final Provider<IssuesUseCases> issuesUseCasesProvider;

  private final Provider<GetAssigneesUseCase> getAssigneesProvider;

  public MaintenanceIssuesViewModel_Factory(
      Provider<IssuesUseCases> issuesUseCasesProvider,
      Provider<GetAssigneesUseCase> getAssigneesProvider) {
    this.issuesUseCasesProvider = issuesUseCasesProvider;
    this.getAssigneesProvider = getAssigneesProvider;
  }

  @Override
  public MaintenanceIssuesViewModel get() {
    // Both dependencies are resolved again on every call, in constructor parameter order: use
    // cases first, then assignees.
    return newInstance(issuesUseCasesProvider.get(), getAssigneesProvider.get());
  }

  // Static entry point that generated components use to wire this factory to their own providers.
  public static MaintenanceIssuesViewModel_Factory create(
      Provider<IssuesUseCases> issuesUseCasesProvider,
      Provider<GetAssigneesUseCase> getAssigneesProvider) {
    return new MaintenanceIssuesViewModel_Factory(issuesUseCasesProvider, getAssigneesProvider);
  }

  // Builds the view model directly for callers that already hold both resolved dependencies,
  // without going through providers.
  public static MaintenanceIssuesViewModel newInstance(IssuesUseCases issuesUseCases,
      GetAssigneesUseCase getAssignees) {
    return new MaintenanceIssuesViewModel(issuesUseCases, getAssignees);
  }
}
