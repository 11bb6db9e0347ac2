/*
 * Supplies the String key that places FilteringCategoryViewModel in Hilt's
 * HiltViewModelMap.KeySet. get() delegates to the static provide(), and create() always returns
 * the same lazily built instance.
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
public final class FilteringCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilteringCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException when KeyModule.provide() yields null,
    // which keeps null out of the key set.
    return Preconditions.checkNotNullFromProvides(FilteringCategoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when the holder class is first initialized, which happens on the first create()
     * call.
     */
    private static final FilteringCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilteringCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
