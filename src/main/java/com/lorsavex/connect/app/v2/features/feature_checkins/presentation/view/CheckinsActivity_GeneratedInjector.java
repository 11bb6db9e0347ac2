/*
 * Declares the call that Hilt's activity component exposes to fill the injected fields of a
 * CheckinsActivity. Hilt_CheckinsActivity casts its component to this type and then invokes that
 * call.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckinsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CheckinsActivity_GeneratedInjector {
  void injectCheckinsActivity(CheckinsActivity checkinsActivity);
}
