/*
 * Creates CameraSharedViewModel instances for the Dagger graph. The view model needs no
 * dependencies, so get simply calls newInstance, which runs the no-argument constructor.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CameraSharedViewModel_Factory implements Factory<CameraSharedViewModel> {
  @Override
  public CameraSharedViewModel get() {
    return newInstance();
  }

  public static CameraSharedViewModel_Factory create() {
    // With no state to hold, the factory is shared: the holder class builds it once, lazily, and
    // every call returns it.
    return InstanceHolder.INSTANCE;
  }

  public static CameraSharedViewModel newInstance() {
    return new CameraSharedViewModel();
  }

  private static final class InstanceHolder {
    private static final CameraSharedViewModel_Factory INSTANCE = new CameraSharedViewModel_Factory();
  }
}
