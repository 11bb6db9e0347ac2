/*
 * Supplies the String key that, as the qualifier names, goes into Hilt's view-model key set for
 * CheckinsViewModel. The value comes from CheckinsViewModel_HiltModules.KeyModule.provide(). The
 * factory keeps no state, so create() returns one shared instance held in a nested holder class.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel;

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
    "rawtypes"
})
public final class CheckinsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckinsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's provide() returns null, so a null key never reaches the key set.
    return Preconditions.checkNotNullFromProvides(CheckinsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CheckinsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckinsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
