/*
 * Creates AlkModalTagsMultiFilterViewModel objects for Dagger. The constructor stores a Provider
 * of GetTagsUseCase, and get() takes a use case from it and passes it through newInstance to the
 * view model's constructor.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.tags.viewmodel;

import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetTagsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlkModalTagsMultiFilterViewModel_Factory implements Factory<AlkModalTagsMultiFilterViewModel> {
  /**
   * Holds the GetTagsUseCase provider. It is read on every get() call, not once at construction.
   */
  private final Provider<GetTagsUseCase> getHotelsUseCaseProvider;

  public AlkModalTagsMultiFilterViewModel_Factory(
      Provider<GetTagsUseCase> getHotelsUseCaseProvider) {
    this.getHotelsUseCaseProvider = getHotelsUseCaseProvider;
  }

  @Override
  public AlkModalTagsMultiFilterViewModel get() {
    // Each call returns a new view model, because nothing is memoized.
    return newInstance(getHotelsUseCaseProvider.get());
  }

  public static AlkModalTagsMultiFilterViewModel_Factory create(
      Provider<GetTagsUseCase> getHotelsUseCaseProvider) {
    return new AlkModalTagsMultiFilterViewModel_Factory(getHotelsUseCaseProvider);
  }

  public static AlkModalTagsMultiFilterViewModel newInstance(GetTagsUseCase getHotelsUseCase) {
    return new AlkModalTagsMultiFilterViewModel(getHotelsUseCase);
  }
}
