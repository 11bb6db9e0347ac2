/*
 * Builds ConciergePackagesViewModel from a GetConciergePackagesUseCase and a FilterUseCases
 * object. get() pulls one instance from each provider and hands them to newInstance in that order,
 * producing a new view model per call. create() and the constructor only store the two providers.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.GetConciergePackagesUseCase;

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
public final class ConciergePackagesViewModel_Factory implements Factory<ConciergePackagesViewModel> {
  private final Provider<GetConciergePackagesUseCase> getConciergePackagesUseCaseProvider;

  // Unlike the other dependency, this type comes from the compose filter package rather than the
  // concierge domain layer.
  private final Provider<FilterUseCases> filterUseCasesProvider;

  public ConciergePackagesViewModel_Factory(
      Provider<GetConciergePackagesUseCase> getConciergePackagesUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    this.getConciergePackagesUseCaseProvider = getConciergePackagesUseCaseProvider;
    this.filterUseCasesProvider = filterUseCasesProvider;
  }

  @Override
  public ConciergePackagesViewModel get() {
    // If resolving the packages use case throws, the filter provider is never called, because
    // arguments are evaluated left to right.
    return newInstance(getConciergePackagesUseCaseProvider.get(), filterUseCasesProvider.get());
  }

  public static ConciergePackagesViewModel_Factory create(
      Provider<GetConciergePackagesUseCase> getConciergePackagesUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    return new ConciergePackagesViewModel_Factory(getConciergePackagesUseCaseProvider, filterUseCasesProvider);
  }

  // Direct construction path, with parameters in the same order as get() supplies them.
  public static ConciergePackagesViewModel newInstance(
      GetConciergePackagesUseCase getConciergePackagesUseCase, FilterUseCases filterUseCases) {
    return new ConciergePackagesViewModel(getConciergePackagesUseCase, filterUseCases);
  }
}
