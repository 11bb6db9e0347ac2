/*
 * Supplies the string key that Hilt uses to list EvacuationListViewModel in its view-model key
 * set. The key comes from EvacuationListViewModel_HiltModules.KeyModule.provide, and construction
 * fails if that returns null.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.viewmodel;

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
public final class EvacuationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Hands out the one shared instance from the holder instead of allocating a new factory on each
  // call.
  public static EvacuationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Calls the key module again on every request rather than caching the string, then checks that
  // the result is non-null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EvacuationListViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder delays creating INSTANCE until create first reads it, and JVM class
  // initialisation builds it once.
  private static final class InstanceHolder {
    private static final EvacuationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EvacuationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
