/*
 * Provides a String key for FilterLayoutViewModel, tagged with Hilt's HiltViewModelMap.KeySet
 * qualifier so that it joins that key set. The value comes from
 * FilterLayoutViewModel_HiltModules.KeyModule.provide() and is checked for null before it is
 * handed out.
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
public final class FilterLayoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilterLayoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, so a missing key fails at
    // this point rather than later.
    return Preconditions.checkNotNullFromProvides(FilterLayoutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FilterLayoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterLayoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
