/*
 * Creates AttachmentV3ViewModel instances for the Dagger graph. The view model takes no
 * dependencies, so get just calls newInstance, which invokes the no-argument constructor.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AttachmentV3ViewModel_Factory implements Factory<AttachmentV3ViewModel> {
  @Override
  public AttachmentV3ViewModel get() {
    return newInstance();
  }

  public static AttachmentV3ViewModel_Factory create() {
    // The factory holds no state, so one instance, built lazily by the holder class, serves every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentV3ViewModel newInstance() {
    return new AttachmentV3ViewModel();
  }

  private static final class InstanceHolder {
    private static final AttachmentV3ViewModel_Factory INSTANCE = new AttachmentV3ViewModel_Factory();
  }
}
