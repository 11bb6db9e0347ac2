/*
 * Supplies the string key under which Hilt files PacksListViewModel in its view-model map, tagged
 * with the KeySet qualifier. get() and provide() both return KeyModule.provide() after
 * checkNotNullFromProvides, which throws if that value is null. The class has no state, so
 * create() always hands back one shared instance.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings("cast")
public final class PacksListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PacksListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PacksListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on the first call to create(), and JVM class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final PacksListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PacksListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
