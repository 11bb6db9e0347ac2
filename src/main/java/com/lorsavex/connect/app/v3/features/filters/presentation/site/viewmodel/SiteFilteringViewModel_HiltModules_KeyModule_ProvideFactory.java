/*
 * Returns the key string that registers SiteFilteringViewModel in Hilt's view model key set, taken
 * from the KeyModule's provide method.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SiteFilteringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SiteFilteringViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module yields null, this throws NullPointerException at once, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(SiteFilteringViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one shared instance, which is built on the first call to create(). The factory keeps
   * no state, so that one instance serves every caller.
   */
  private static final class InstanceHolder {
    private static final SiteFilteringViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SiteFilteringViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
