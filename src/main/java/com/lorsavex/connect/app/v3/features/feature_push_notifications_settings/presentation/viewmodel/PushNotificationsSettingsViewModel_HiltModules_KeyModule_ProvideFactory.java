/*
 * Supplies the String key qualified as HiltViewModelMap.KeySet, taken from
 * PushNotificationsSettingsViewModel_HiltModules.KeyModule.provide(). provide() fails fast with
 * Dagger's null check if that key is null. The factory holds no state, so create() always returns
 * the one shared instance.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PushNotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PushNotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PushNotificationsSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: the JVM initialises INSTANCE on the first call to create(), without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final PushNotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushNotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
