/*
 * Builds UserPickerViewModel instances, each from a ColleaguesUseCases value fetched through the
 * provider given to create. get reads the provider and passes the result to the static
 * newInstance, which calls the view model's constructor. Callers that already hold the use cases
 * can call newInstance directly.
 */
package com.lorsavex.connect.app.ui.legacy.compose.UserPicker.viewmodel;

import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.use_case.ColleaguesUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPickerViewModel_Factory implements Factory<UserPickerViewModel> {
  private final Provider<ColleaguesUseCases> colleaguesUseCasesProvider;

  public UserPickerViewModel_Factory(Provider<ColleaguesUseCases> colleaguesUseCasesProvider) {
    this.colleaguesUseCasesProvider = colleaguesUseCasesProvider;
  }

  @Override
  public UserPickerViewModel get() {
    // A new view model is built on every call, and the provider is consulted each time.
    return newInstance(colleaguesUseCasesProvider.get());
  }

  public static UserPickerViewModel_Factory create(
      Provider<ColleaguesUseCases> colleaguesUseCasesProvider) {
    return new UserPickerViewModel_Factory(colleaguesUseCasesProvider);
  }

  public static UserPickerViewModel newInstance(ColleaguesUseCases colleaguesUseCases) {
    return new UserPickerViewModel(colleaguesUseCases);
  }
}
