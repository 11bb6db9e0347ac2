/*
 * Entry point installed in the activity component. Hilt_NotificationsTabActivity casts its
 * component to this type and calls the method to inject a NotificationsTabActivity.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationsTabActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface NotificationsTabActivity_GeneratedInjector {
  void injectNotificationsTabActivity(NotificationsTabActivity notificationsTabActivity);
}
