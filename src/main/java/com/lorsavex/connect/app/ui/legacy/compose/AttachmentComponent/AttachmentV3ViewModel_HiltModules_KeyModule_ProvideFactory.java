/*
 * Supplies the string key under which AttachmentV3ViewModel is entered in Hilt's view model key
 * set. get delegates to provide. provide reads the key from the nested KeyModule and rejects a
 * null value through Preconditions.checkNotNullFromProvides.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AttachmentV3ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AttachmentV3ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one lazily built instance is reused for every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AttachmentV3ViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AttachmentV3ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttachmentV3ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
