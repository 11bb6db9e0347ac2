/*
 * Supplies Dagger with the LocationFilteringViewModel key that KeyModule.provide() returns, which
 * goes into the Hilt view model key set named by the qualifier. With no state to hold, the factory
 * is one shared instance.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.locations.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LocationFilteringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationFilteringViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when KeyModule.provide() yields null, so the key set never
    // receives a null entry.
    return Preconditions.checkNotNullFromProvides(LocationFilteringViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder is loaded on the first create() call, which builds INSTANCE lazily and only once.
   */
  private static final class InstanceHolder {
    private static final LocationFilteringViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationFilteringViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
