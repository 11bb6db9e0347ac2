/*
 * Supplies the key string that registers AlkModalUserFilterViewModel in Hilt's view model key set,
 * as returned by the KeyModule's provide method.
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
public final class AlkModalUserFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlkModalUserFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if that method returns null, rather than passing null into the
    // key set.
    return Preconditions.checkNotNullFromProvides(AlkModalUserFilterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is created on the first create() call and returned on every later one.
   */
  private static final class InstanceHolder {
    private static final AlkModalUserFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlkModalUserFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
