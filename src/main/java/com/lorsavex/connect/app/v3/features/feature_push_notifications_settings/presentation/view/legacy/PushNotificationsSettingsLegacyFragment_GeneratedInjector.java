/*
 * Entry point installed in the fragment component. Calling its single method on that component
 * injects the members of a PushNotificationsSettingsLegacyFragment.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushNotificationsSettingsLegacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PushNotificationsSettingsLegacyFragment_GeneratedInjector {
  void injectPushNotificationsSettingsLegacyFragment(
      PushNotificationsSettingsLegacyFragment pushNotificationsSettingsLegacyFragment);
}
