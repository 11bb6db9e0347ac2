/*
 * Supplies the String that Hilt puts into its view model key set, taking it from
 * ShiftNotesViewModel_HiltModules.KeyModule.provide(). The factory holds no state, so create()
 * always returns the same shared instance.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ShiftNotesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShiftNotesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches the key set.
    return Preconditions.checkNotNullFromProvides(ShiftNotesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: the JVM builds INSTANCE once, the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final ShiftNotesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShiftNotesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
