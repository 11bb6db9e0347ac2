/*
 * Declares the entry point that Hilt's fragment component implements to inject
 * MaintenanceTaskCameraFragment. Calling injectMaintenanceTaskCameraFragment fills that fragment's
 * injected members.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MaintenanceTaskCameraFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MaintenanceTaskCameraFragment_GeneratedInjector {
  void injectMaintenanceTaskCameraFragment(MaintenanceTaskCameraFragment maintenanceTaskCameraFragment);
}
