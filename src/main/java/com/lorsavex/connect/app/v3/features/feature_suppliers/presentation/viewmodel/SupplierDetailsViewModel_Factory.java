/*
 * Builds SupplierDetailsViewModel instances for Dagger from five use cases: fetching a supplier,
 * creating one, updating one, listing countries and listing counties. The constructor and create
 * only store the providers and resolve nothing. Each call to get asks all five providers for a
 * value and then builds a new view model from those values. newInstance makes the same constructor
 * call for callers that already hold the use cases, and get routes through it, so both paths build
 * the view model the same way.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.CreateSupplierUseCase;
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.GetCountryListUseCase;
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.GetCountyListUseCase;
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.GetSupplierUseCase;
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.UpdateSupplierUseCase;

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
public final class SupplierDetailsViewModel_Factory implements Factory<SupplierDetailsViewModel> {
  // These fields hold providers rather than values, so no use case is obtained until get runs. The
  // five fields follow the order of the view model's constructor parameters.
  private final Provider<GetSupplierUseCase> getSupplierUseCaseProvider;

  private final Provider<CreateSupplierUseCase> createSupplierUseCaseProvider;

  private final Provider<UpdateSupplierUseCase> updateSupplierUseCaseProvider;

  private final Provider<GetCountryListUseCase> getCountriesUseCaseProvider;

  private final Provider<GetCountyListUseCase> getCountiesUseCaseProvider;

  public SupplierDetailsViewModel_Factory(
      Provider<GetSupplierUseCase> getSupplierUseCaseProvider,
      Provider<CreateSupplierUseCase> createSupplierUseCaseProvider,
      Provider<UpdateSupplierUseCase> updateSupplierUseCaseProvider,
      Provider<GetCountryListUseCase> getCountriesUseCaseProvider,
      Provider<GetCountyListUseCase> getCountiesUseCaseProvider) {
    this.getSupplierUseCaseProvider = getSupplierUseCaseProvider;
    this.createSupplierUseCaseProvider = createSupplierUseCaseProvider;
    this.updateSupplierUseCaseProvider = updateSupplierUseCaseProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
    this.getCountiesUseCaseProvider = getCountiesUseCaseProvider;
  }

  // Resolves the providers in this order: supplier fetch, create, update, countries, counties.
  // Each resolved value goes to the matching constructor position, and each call returns a new
  // view model.
  @Override
  public SupplierDetailsViewModel get() {
    return newInstance(getSupplierUseCaseProvider.get(), createSupplierUseCaseProvider.get(), updateSupplierUseCaseProvider.get(), getCountriesUseCaseProvider.get(), getCountiesUseCaseProvider.get());
  }

  // Does the same as the public constructor. It only stores the five providers and does not call
  // any of them.
  public static SupplierDetailsViewModel_Factory create(
      Provider<GetSupplierUseCase> getSupplierUseCaseProvider,
      Provider<CreateSupplierUseCase> createSupplierUseCaseProvider,
      Provider<UpdateSupplierUseCase> updateSupplierUseCaseProvider,
      Provider<GetCountryListUseCase> getCountriesUseCaseProvider,
      Provider<GetCountyListUseCase> getCountiesUseCaseProvider) {
    return new SupplierDetailsViewModel_Factory(getSupplierUseCaseProvider, createSupplierUseCaseProvider, updateSupplierUseCaseProvider, getCountriesUseCaseProvider, getCountiesUseCaseProvider);
  }

  // Constructs the view model directly from instances that are already resolved, with no providers
  // involved. The arguments are passed through in the order they arrive.
  public static SupplierDetailsViewModel newInstance(GetSupplierUseCase getSupplierUseCase,
      CreateSupplierUseCase createSupplierUseCase, UpdateSupplierUseCase updateSupplierUseCase,
      GetCountryListUseCase getCountriesUseCase, GetCountyListUseCase getCountiesUseCase) {
    return new SupplierDetailsViewModel(getSupplierUseCase, createSupplierUseCase, updateSupplierUseCase, getCountriesUseCase, getCountiesUseCase);
  }
}
