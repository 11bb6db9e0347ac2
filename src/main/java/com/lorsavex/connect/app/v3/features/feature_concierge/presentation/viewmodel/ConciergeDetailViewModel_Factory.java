/*
 * Assembles ConciergeDetailViewModel from two use cases, one that fetches package details and one
 * that updates a package, each obtained through its own provider. get() resolves both providers
 * and passes the results to newInstance in constructor order, details first and update second. The
 * factory holds only the two final providers, so every get() call yields a new view model with
 * freshly resolved dependencies.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.GetConciergePackageDetailsUseCase;
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.UpdateConciergePackageUseCase;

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
public final class ConciergeDetailViewModel_Factory implements Factory<ConciergeDetailViewModel> {
  // Paired with the update provider below; the constructor, create and newInstance all keep this
  // details-then-update order.
  private final Provider<GetConciergePackageDetailsUseCase> getConciergePackageDetailsUseCaseProvider;

  private final Provider<UpdateConciergePackageUseCase> updateConciergePackageUseCaseProvider;

  public ConciergeDetailViewModel_Factory(
      Provider<GetConciergePackageDetailsUseCase> getConciergePackageDetailsUseCaseProvider,
      Provider<UpdateConciergePackageUseCase> updateConciergePackageUseCaseProvider) {
    this.getConciergePackageDetailsUseCaseProvider = getConciergePackageDetailsUseCaseProvider;
    this.updateConciergePackageUseCaseProvider = updateConciergePackageUseCaseProvider;
  }

  @Override
  public ConciergeDetailViewModel get() {
    // Java evaluates arguments left to right, so the details provider is called first; if it
    // throws, the update provider is never queried and no view model is built.
    return newInstance(getConciergePackageDetailsUseCaseProvider.get(), updateConciergePackageUseCaseProvider.get());
  }

  public static ConciergeDetailViewModel_Factory create(
      Provider<GetConciergePackageDetailsUseCase> getConciergePackageDetailsUseCaseProvider,
      Provider<UpdateConciergePackageUseCase> updateConciergePackageUseCaseProvider) {
    // Plain wrapper around the constructor, giving a new factory per call.
    return new ConciergeDetailViewModel_Factory(getConciergePackageDetailsUseCaseProvider, updateConciergePackageUseCaseProvider);
  }

  public static ConciergeDetailViewModel newInstance(
      GetConciergePackageDetailsUseCase getConciergePackageDetailsUseCase,
      UpdateConciergePackageUseCase updateConciergePackageUseCase) {
    return new ConciergeDetailViewModel(getConciergePackageDetailsUseCase, updateConciergePackageUseCase);
  }
}
