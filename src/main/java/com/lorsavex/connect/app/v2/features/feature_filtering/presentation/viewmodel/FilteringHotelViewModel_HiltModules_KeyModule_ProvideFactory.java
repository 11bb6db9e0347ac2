/*
 * Provides the FilteringHotelViewModel key String tagged with Hilt's HiltViewModelMap.KeySet
 * qualifier. get() and provide() both return the checked value of
 * FilteringHotelViewModel_HiltModules.KeyModule.provide(), and create() hands back one lazily
 * created factory.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FilteringHotelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilteringHotelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() causes checkNotNullFromProvides to throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(FilteringHotelViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Set up only when the holder class is first initialized on INSTANCE access.
     */
    private static final FilteringHotelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilteringHotelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
