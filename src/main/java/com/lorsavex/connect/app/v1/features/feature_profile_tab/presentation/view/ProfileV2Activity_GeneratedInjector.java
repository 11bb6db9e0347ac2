/*
 * Hilt entry point installed in the activity component, which implements injectProfileV2Activity
 * to supply ProfileV2Activity's injected fields when that activity is created.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileV2Activity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ProfileV2Activity_GeneratedInjector {
  void injectProfileV2Activity(ProfileV2Activity profileV2Activity);
}
