/*
 * Builds CheckinsViewModel instances. get() asks the held provider for a CheckinsUseCases and
 * hands it to newInstance, which calls the constructor directly. create() only wraps a provider in
 * a new factory. newInstance can also be called on its own when a CheckinsUseCases is already at
 * hand.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.CheckinsUseCases;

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
    "rawtypes"
})
public final class CheckinsViewModel_Factory implements Factory<CheckinsViewModel> {
  private final Provider<CheckinsUseCases> checkinsUseCasesProvider;

  public CheckinsViewModel_Factory(Provider<CheckinsUseCases> checkinsUseCasesProvider) {
    this.checkinsUseCasesProvider = checkinsUseCasesProvider;
  }

  @Override
  public CheckinsViewModel get() {
    // Each get() builds a new view model and asks the provider again. Whether the use cases object
    // is shared between view models depends on how that provider is scoped.
    return newInstance(checkinsUseCasesProvider.get());
  }

  public static CheckinsViewModel_Factory create(
      Provider<CheckinsUseCases> checkinsUseCasesProvider) {
    return new CheckinsViewModel_Factory(checkinsUseCasesProvider);
  }

  public static CheckinsViewModel newInstance(CheckinsUseCases checkinsUseCases) {
    return new CheckinsViewModel(checkinsUseCases);
  }
}
