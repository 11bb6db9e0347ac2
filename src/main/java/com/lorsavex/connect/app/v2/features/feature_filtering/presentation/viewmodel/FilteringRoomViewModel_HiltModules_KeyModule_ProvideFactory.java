/*
 * Gives the String key for FilteringRoomViewModel under Hilt's HiltViewModelMap.KeySet qualifier.
 * The value comes from FilteringRoomViewModel_HiltModules.KeyModule.provide(), is null-checked in
 * provide(), and is returned from get() via one shared factory.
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
public final class FilteringRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilteringRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if KeyModule.provide() gives null.
    return Preconditions.checkNotNullFromProvides(FilteringRoomViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, on first access to INSTANCE, through JVM class initialization.
     */
    private static final FilteringRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilteringRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
