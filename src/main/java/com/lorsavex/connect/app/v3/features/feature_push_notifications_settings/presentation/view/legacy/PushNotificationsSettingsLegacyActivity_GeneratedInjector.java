/*
 * Entry point installed in the activity component.
 * Hilt_PushNotificationsSettingsLegacyActivity.inject() casts the component to this interface and
 * calls its single method once to fill the activity's fields.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushNotificationsSettingsLegacyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PushNotificationsSettingsLegacyActivity_GeneratedInjector {
  void injectPushNotificationsSettingsLegacyActivity(
      PushNotificationsSettingsLegacyActivity pushNotificationsSettingsLegacyActivity);
}
