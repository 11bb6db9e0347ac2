/*
 * Supplies the string key under which ChecklistsViewModel goes into Hilt's view model key set, as
 * the qualifier on the class shows. The value comes from
 * ChecklistsViewModel_HiltModules.KeyModule.provide and is checked for null before it is returned.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ChecklistsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChecklistsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, which holds no state of its own.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null key never reaches the key set.
    return Preconditions.checkNotNullFromProvides(ChecklistsViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder delays creating the single instance until create first reads it.
  private static final class InstanceHolder {
    private static final ChecklistsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChecklistsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
