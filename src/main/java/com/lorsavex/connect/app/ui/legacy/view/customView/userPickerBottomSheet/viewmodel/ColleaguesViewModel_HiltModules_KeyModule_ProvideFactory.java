/*
 * Supplies the String key that goes into Hilt's view-model map key set for ColleaguesViewModel, as
 * the qualifier states. The value comes from ColleaguesViewModel_HiltModules.KeyModule.provide()
 * and is checked to be non-null, so a null fails at injection time.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ColleaguesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ColleaguesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ColleaguesViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the single factory is created on the first create() call, and class loading
  // makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final ColleaguesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ColleaguesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
