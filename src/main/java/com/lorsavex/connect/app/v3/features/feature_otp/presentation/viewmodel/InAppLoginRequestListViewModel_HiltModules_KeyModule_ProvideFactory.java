/*
 * Exposes the String key that InAppLoginRequestListViewModel_HiltModules.KeyModule provides, as a
 * stateless Factory qualified for Hilt's view-model key set.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.viewmodel;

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
public final class InAppLoginRequestListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InAppLoginRequestListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance. The nested holder class is initialized on first use, so the
    // instance is created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's provide() returns null, so a null key never reaches the key set.
    return Preconditions.checkNotNullFromProvides(InAppLoginRequestListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InAppLoginRequestListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppLoginRequestListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
