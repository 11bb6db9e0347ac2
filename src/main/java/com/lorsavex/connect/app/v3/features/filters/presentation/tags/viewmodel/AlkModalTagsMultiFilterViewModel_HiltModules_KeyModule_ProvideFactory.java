/*
 * Provides the String key for AlkModalTagsMultiFilterViewModel in Hilt's view model key set, by
 * calling the KeyModule's provide method.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.tags.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlkModalTagsMultiFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlkModalTagsMultiFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so any key
    // returned here is non-null.
    return Preconditions.checkNotNullFromProvides(AlkModalTagsMultiFilterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is created lazily and only once, when create() first loads this holder class. The
   * JVM runs class initialization a single time, even when calls arrive concurrently.
   */
  private static final class InstanceHolder {
    private static final AlkModalTagsMultiFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlkModalTagsMultiFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
