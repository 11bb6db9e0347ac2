/*
 * Supplies the string key under which UserPickerViewModel is entered in Hilt's view model key set.
 * Both get and provide read the key from the nested KeyModule.
 * Preconditions.checkNotNullFromProvides throws instead of letting a null key through.
 */
package com.lorsavex.connect.app.ui.legacy.compose.UserPicker.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so the holder's single lazily created instance is always returned.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserPickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
