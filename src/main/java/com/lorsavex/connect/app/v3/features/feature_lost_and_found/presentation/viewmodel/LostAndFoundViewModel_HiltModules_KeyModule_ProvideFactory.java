/*
 * Supplies the string key under which LostAndFoundViewModel is registered in Hilt's view model key
 * set, through one shared factory that holds no state.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LostAndFoundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LostAndFoundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Delegates to KeyModule.provide() and throws a NullPointerException if that returns null, so
    // callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(LostAndFoundViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, when create() first uses this holder class.
   */
  private static final class InstanceHolder {
    private static final LostAndFoundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LostAndFoundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
