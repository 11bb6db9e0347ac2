/*
 * Gives Dagger the key string for AlkModalHousekeepingStatusFilterViewModel, which the qualifier
 * places in Hilt's view model key set. It reads the value from KeyModule.provide(). The class
 * keeps no fields, so create() always returns the same shared instance.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_status.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlkModalHousekeepingStatusFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlkModalHousekeepingStatusFilterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides makes a null return from KeyModule.provide() fail at once with an
    // exception instead of adding null to the key set.
    return Preconditions.checkNotNullFromProvides(AlkModalHousekeepingStatusFilterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created by class initialization the first time create() touches this holder, and
   * never again after that.
   */
  private static final class InstanceHolder {
    private static final AlkModalHousekeepingStatusFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlkModalHousekeepingStatusFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
