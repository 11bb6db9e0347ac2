/*
 * Constructs FilteringRoomViewModel instances for injection. get() takes a FilteringUseCases from
 * the provider held since construction and passes it to newInstance(), which invokes the
 * constructor, so each call produces a separate view model.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilteringRoomViewModel_Factory implements Factory<FilteringRoomViewModel> {
  private final Provider<FilteringUseCases> filteringUseCasesProvider;

  public FilteringRoomViewModel_Factory(Provider<FilteringUseCases> filteringUseCasesProvider) {
    this.filteringUseCasesProvider = filteringUseCasesProvider;
  }

  @Override
  public FilteringRoomViewModel get() {
    // The lookup happens per call, so the view model receives whatever the provider returns at
    // that moment.
    return newInstance(filteringUseCasesProvider.get());
  }

  public static FilteringRoomViewModel_Factory create(
      Provider<FilteringUseCases> filteringUseCasesProvider) {
    // A new factory wraps the given provider on each call, with no sharing.
    return new FilteringRoomViewModel_Factory(filteringUseCasesProvider);
  }

  public static FilteringRoomViewModel newInstance(FilteringUseCases filteringUseCases) {
    return new FilteringRoomViewModel(filteringUseCases);
  }
}
