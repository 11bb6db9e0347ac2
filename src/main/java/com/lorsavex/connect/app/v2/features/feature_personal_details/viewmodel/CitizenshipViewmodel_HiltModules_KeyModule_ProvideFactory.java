/*
 * Supplies the KeySet-qualified string key that registers CitizenshipViewmodel in Hilt's
 * view-model map. get() defers to provide(), which returns KeyModule.provide() and throws if that
 * value is null. Since the factory has no state, create() always returns one shared instance.
 */
package com.lorsavex.connect.app.v2.features.feature_personal_details.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings("cast")
public final class CitizenshipViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CitizenshipViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CitizenshipViewmodel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the instance is built on the first create() call, and JVM class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CitizenshipViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CitizenshipViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
