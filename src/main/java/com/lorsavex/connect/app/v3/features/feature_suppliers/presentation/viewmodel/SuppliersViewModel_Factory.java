/*
 * Builds SuppliersViewModel instances for Dagger from three dependencies: a supplier list use
 * case, a supplier delete use case and a FilterUseCases object. The constructor and create only
 * store the providers. Each call to get resolves all three providers and passes their values to
 * newInstance, which calls the view model constructor. Callers that already hold the dependencies
 * can call newInstance directly.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel;

import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases;
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.DeleteSupplierUseCase;
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.GetSuppliersListUseCase;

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
public final class SuppliersViewModel_Factory implements Factory<SuppliersViewModel> {
  // These fields hold providers rather than values, so no dependency is obtained until get runs.
  private final Provider<GetSuppliersListUseCase> getSuppliersUseCaseProvider;

  private final Provider<DeleteSupplierUseCase> deleteSupplierUseCaseProvider;

  private final Provider<FilterUseCases> filterUseCasesProvider;

  public SuppliersViewModel_Factory(Provider<GetSuppliersListUseCase> getSuppliersUseCaseProvider,
      Provider<DeleteSupplierUseCase> deleteSupplierUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    this.getSuppliersUseCaseProvider = getSuppliersUseCaseProvider;
    this.deleteSupplierUseCaseProvider = deleteSupplierUseCaseProvider;
    this.filterUseCasesProvider = filterUseCasesProvider;
  }

  // Resolves the providers in this order: list use case, delete use case, filter use cases, which
  // is the constructor's parameter order. Each call returns a new view model.
  @Override
  public SuppliersViewModel get() {
    return newInstance(getSuppliersUseCaseProvider.get(), deleteSupplierUseCaseProvider.get(), filterUseCasesProvider.get());
  }

  // Does the same as the public constructor, and none of the providers is called here.
  public static SuppliersViewModel_Factory create(
      Provider<GetSuppliersListUseCase> getSuppliersUseCaseProvider,
      Provider<DeleteSupplierUseCase> deleteSupplierUseCaseProvider,
      Provider<FilterUseCases> filterUseCasesProvider) {
    return new SuppliersViewModel_Factory(getSuppliersUseCaseProvider, deleteSupplierUseCaseProvider, filterUseCasesProvider);
  }

  // Builds the view model from instances that are already resolved. get delegates here after
  // resolving its providers.
  public static SuppliersViewModel newInstance(GetSuppliersListUseCase getSuppliersUseCase,
      DeleteSupplierUseCase deleteSupplierUseCase, FilterUseCases filterUseCases) {
    return new SuppliersViewModel(getSuppliersUseCase, deleteSupplierUseCase, filterUseCases);
  }
}
