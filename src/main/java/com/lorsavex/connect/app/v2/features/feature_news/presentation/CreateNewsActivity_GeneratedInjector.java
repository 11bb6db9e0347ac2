/*
 * Declares the activity-scoped Hilt entry point whose single method takes a CreateNewsActivity and
 * fills its injected members from the activity component.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CreateNewsActivity.class
)
public interface CreateNewsActivity_GeneratedInjector {
  void injectCreateNewsActivity(CreateNewsActivity createNewsActivity);
}
