/*
 * Hilt entry point installed in the activity component. Hilt_TutorialActivity.inject casts the
 * generated component to this interface and calls it to fill TutorialActivity's injected fields.
 */
package com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TutorialActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TutorialActivity_GeneratedInjector {
  void injectTutorialActivity(TutorialActivity tutorialActivity);
}
