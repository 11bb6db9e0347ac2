/*
 * Yields the String key for FilteringGroupViewModel under Hilt's HiltViewModelMap.KeySet
 * qualifier. provide() reads FilteringGroupViewModel_HiltModules.KeyModule.provide() and checks
 * it, and get() returns that same value through the one shared factory.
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
public final class FilteringGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilteringGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null from KeyModule.provide() into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FilteringGroupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder initialization happens on the first create() call, so the instance is made lazily and
     * once.
     */
    private static final FilteringGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilteringGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
