/*
 * Supplies, as a binding in Hilt's view-model key set, the String returned by
 * NfcViewModel_HiltModules.KeyModule.provide(). The factory holds no state, so create always
 * returns one shared instance from a nested holder class, and get delegates to provide.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class NfcViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NfcViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's check throws if the key module returns null.
    return Preconditions.checkNotNullFromProvides(NfcViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NfcViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NfcViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
