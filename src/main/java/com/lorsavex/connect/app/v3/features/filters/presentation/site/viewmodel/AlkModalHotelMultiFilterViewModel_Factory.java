/*
 * Builds AlkModalHotelMultiFilterViewModel instances for Dagger. The constructor stores a Provider
 * of GetHotelUseCase, and each get() call takes a use case from that provider and passes it to
 * newInstance, which calls the view model's constructor.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel;

import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetHotelUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlkModalHotelMultiFilterViewModel_Factory implements Factory<AlkModalHotelMultiFilterViewModel> {
  private final Provider<GetHotelUseCase> getHotelsUseCaseProvider;

  public AlkModalHotelMultiFilterViewModel_Factory(
      Provider<GetHotelUseCase> getHotelsUseCaseProvider) {
    this.getHotelsUseCaseProvider = getHotelsUseCaseProvider;
  }

  @Override
  public AlkModalHotelMultiFilterViewModel get() {
    // Nothing is cached here, so every call returns a new view model; whether the use case itself
    // is reused depends on how the provider is bound.
    return newInstance(getHotelsUseCaseProvider.get());
  }

  public static AlkModalHotelMultiFilterViewModel_Factory create(
      Provider<GetHotelUseCase> getHotelsUseCaseProvider) {
    return new AlkModalHotelMultiFilterViewModel_Factory(getHotelsUseCaseProvider);
  }

  public static AlkModalHotelMultiFilterViewModel newInstance(GetHotelUseCase getHotelsUseCase) {
    return new AlkModalHotelMultiFilterViewModel(getHotelsUseCase);
  }
}
