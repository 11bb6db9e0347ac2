/*
 * Wraps ConciergePackageFormViewModel_HiltModules.KeyModule.provide() as a qualified Dagger
 * Factory<String>, so that view model's key joins Hilt's view-model key set. get() forwards to the
 * static provide(), and create() returns a single shared instance.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConciergePackageFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConciergePackageFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module raises a NullPointerException here rather than later during
    // view-model lookup.
    return Preconditions.checkNotNullFromProvides(ConciergePackageFormViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, that is, on the first create() call.
     */
    private static final ConciergePackageFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConciergePackageFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
