/*
 * Supplies the String key under which MomentsViewModel is registered in Hilt's view-model key set,
 * as the qualifier metadata names. provide reads the key from the KeyModule and throws if it
 * returns null; get delegates to provide, and create hands out one shared instance.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel;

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
    "rawtypes"
})
public final class MomentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MomentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MomentsViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: the single instance is built by class initialization on the first create call.
  private static final class InstanceHolder {
    private static final MomentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MomentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
