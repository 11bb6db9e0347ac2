/*
 * Exposes a String key into Hilt's view-model key set for LibraryItemsViewModel, taking the value
 * from LibraryItemsViewModel_HiltModules.KeyModule.provide().
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class LibraryItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LibraryItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one lazily created instance from the holder class serves
    // every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the key module returns null, since a provides method may not
    // yield null here.
    return Preconditions.checkNotNullFromProvides(LibraryItemsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LibraryItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
