/*
 * Returns the String key for AlkModalUserMultiFilterViewModel in Hilt's view model key set, by
 * delegating to the KeyModule's provide method.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.user.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlkModalUserMultiFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlkModalUserMultiFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null result into a NullPointerException, so the key set
    // never receives null.
    return Preconditions.checkNotNullFromProvides(AlkModalUserMultiFilterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A lazily built singleton: the field is set when create() first touches this class, and the
   * same object, which keeps no state, is returned afterwards.
   */
  private static final class InstanceHolder {
    private static final AlkModalUserMultiFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlkModalUserMultiFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
