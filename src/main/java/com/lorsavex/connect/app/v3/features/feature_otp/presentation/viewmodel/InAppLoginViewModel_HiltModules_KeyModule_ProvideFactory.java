/*
 * Exposes the String key that InAppLoginViewModel_HiltModules.KeyModule provides, as a stateless
 * Factory qualified for Hilt's view-model key set.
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
public final class InAppLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InAppLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back one shared instance, created lazily when the holder class is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module yields null instead of letting a null key through.
    return Preconditions.checkNotNullFromProvides(InAppLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InAppLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
