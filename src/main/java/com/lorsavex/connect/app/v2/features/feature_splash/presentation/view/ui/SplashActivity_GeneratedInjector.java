/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects dependencies into a SplashActivity instance.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity unsafeCastedSplashActivity);
}
