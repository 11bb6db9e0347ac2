/*
 * Hands out the String key under Hilt's HiltViewModelMap.KeySet qualifier for
 * FilteringColleaguesViewModel. Both get() and the static provide() read
 * FilteringColleaguesViewModel_HiltModules.KeyModule.provide(), and one shared factory instance
 * serves all callers.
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
public final class FilteringColleaguesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilteringColleaguesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from KeyModule.provide() makes checkNotNullFromProvides throw
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(FilteringColleaguesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialized by the JVM only on first access, so the instance exists only once create() has
     * been called.
     */
    private static final FilteringColleaguesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilteringColleaguesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
