/*
 * Builds ColleaguesViewModel objects for Dagger from a provider of ColleaguesUseCases. Each get()
 * call asks the provider for the use-case bundle and builds a new view model through newInstance,
 * and the factory keeps no instance of its own. create wraps a provider, and newInstance builds
 * directly from a bundle already in hand.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.viewmodel;

import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.use_case.ColleaguesUseCases;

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
public final class ColleaguesViewModel_Factory implements Factory<ColleaguesViewModel> {
  // Read once per get() call, and the value it returns is never stored.
  private final Provider<ColleaguesUseCases> colleaguesUseCasesProvider;

  public ColleaguesViewModel_Factory(Provider<ColleaguesUseCases> colleaguesUseCasesProvider) {
    this.colleaguesUseCasesProvider = colleaguesUseCasesProvider;
  }

  @Override
  public ColleaguesViewModel get() {
    return newInstance(colleaguesUseCasesProvider.get());
  }

  public static ColleaguesViewModel_Factory create(
      Provider<ColleaguesUseCases> colleaguesUseCasesProvider) {
    return new ColleaguesViewModel_Factory(colleaguesUseCasesProvider);
  }

  public static ColleaguesViewModel newInstance(ColleaguesUseCases colleaguesUseCases) {
    return new ColleaguesViewModel(colleaguesUseCases);
  }
}
