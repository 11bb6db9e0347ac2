/*
 * Exposes the FilteringDepartmentViewModel key as a String tagged with Hilt's
 * HiltViewModelMap.KeySet qualifier. get() forwards to provide(), which reads KeyModule.provide()
 * and rejects null, while create() returns a single lazily made factory.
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
public final class FilteringDepartmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilteringDepartmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() returns null, checkNotNullFromProvides throws NullPointerException
    // rather than passing null into the key set.
    return Preconditions.checkNotNullFromProvides(FilteringDepartmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first read of INSTANCE, once, through class initialization.
     */
    private static final FilteringDepartmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilteringDepartmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
