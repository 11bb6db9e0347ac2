/*
 * Declares the entry point, installed in the activity component, through which a MainTabActivity
 * receives its injected members via its single method.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainTabActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainTabActivity_GeneratedInjector {
  void injectMainTabActivity(MainTabActivity unsafeCastedMainTabActivity1);
}
