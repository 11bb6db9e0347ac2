/*
 * Declares the activity-scoped Hilt entry point through which the activity component injects
 * members into a FullScreenAttachmentActivity.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FullScreenAttachmentActivity.class
)
public interface FullScreenAttachmentActivity_GeneratedInjector {
  void injectFullScreenAttachmentActivity(FullScreenAttachmentActivity fullScreenAttachmentActivity);
}
