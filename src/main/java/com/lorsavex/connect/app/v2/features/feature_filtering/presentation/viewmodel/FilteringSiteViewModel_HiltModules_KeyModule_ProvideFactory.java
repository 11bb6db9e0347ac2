/*
 * Supplies the FilteringSiteViewModel key as a String carrying Hilt's HiltViewModelMap.KeySet
 * qualifier. provide() reads FilteringSiteViewModel_HiltModules.KeyModule.provide() and checks it,
 * get() forwards to it, and create() returns one lazily made factory.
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
public final class FilteringSiteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilteringSiteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // NullPointerException is thrown here when KeyModule.provide() returns null, so no null key is
    // handed out.
    return Preconditions.checkNotNullFromProvides(FilteringSiteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialized on the first create() call via the holder class.
     */
    private static final FilteringSiteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilteringSiteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
