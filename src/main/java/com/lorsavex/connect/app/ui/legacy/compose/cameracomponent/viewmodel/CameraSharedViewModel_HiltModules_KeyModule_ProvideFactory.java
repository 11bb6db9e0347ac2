/*
 * Supplies the string key under which CameraSharedViewModel is entered in Hilt's view model key
 * set. get delegates to provide. provide fetches the key from the nested KeyModule and fails
 * through Preconditions.checkNotNullFromProvides if that key is null.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CameraSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CameraSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so a single lazily created instance is returned to all callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CameraSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CameraSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
