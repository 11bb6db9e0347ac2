/*
 * Builds AlkModalSuppCategoryFilterViewModel instances for the Dagger graph, each from a fresh
 * lookup of the category use case. The graph calls create once with a provider, then calls get
 * whenever a view model is needed. get pulls the use case from that provider and hands it to
 * newInstance, which calls the constructor directly.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters.supplier_type;

import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.GetSuppliersCategoryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlkModalSuppCategoryFilterViewModel_Factory implements Factory<AlkModalSuppCategoryFilterViewModel> {
  private final Provider<GetSuppliersCategoryUseCase> getCategoriesUseCaseProvider;

  public AlkModalSuppCategoryFilterViewModel_Factory(
      Provider<GetSuppliersCategoryUseCase> getCategoriesUseCaseProvider) {
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
  }

  @Override
  public AlkModalSuppCategoryFilterViewModel get() {
    // The provider is queried on every call. Whether successive view models share one use case
    // therefore depends on how the use case is scoped, not on this factory.
    return newInstance(getCategoriesUseCaseProvider.get());
  }

  public static AlkModalSuppCategoryFilterViewModel_Factory create(
      Provider<GetSuppliersCategoryUseCase> getCategoriesUseCaseProvider) {
    return new AlkModalSuppCategoryFilterViewModel_Factory(getCategoriesUseCaseProvider);
  }

  /**
   * Static, so code that already holds a use case can build the view model without going through a
   * provider.
   */
  public static AlkModalSuppCategoryFilterViewModel newInstance(
      GetSuppliersCategoryUseCase getCategoriesUseCase) {
    return new AlkModalSuppCategoryFilterViewModel(getCategoriesUseCase);
  }
}
