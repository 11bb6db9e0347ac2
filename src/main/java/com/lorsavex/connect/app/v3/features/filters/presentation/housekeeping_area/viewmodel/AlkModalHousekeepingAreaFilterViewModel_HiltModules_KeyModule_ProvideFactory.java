/*
 * Hands Dagger the string that KeyModule.provide() contributes to Hilt's view model key set, named
 * by the qualifier below, for AlkModalHousekeepingAreaFilterViewModel. The factory holds no state,
 * so every caller of create() shares one instance.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_area.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlkModalHousekeepingAreaFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlkModalHousekeepingAreaFilterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(AlkModalHousekeepingAreaFilterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder only when create() first reads INSTANCE, so the instance is made
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AlkModalHousekeepingAreaFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlkModalHousekeepingAreaFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
