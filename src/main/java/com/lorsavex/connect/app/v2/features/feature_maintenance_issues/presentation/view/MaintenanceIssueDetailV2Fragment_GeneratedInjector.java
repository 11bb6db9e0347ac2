/*
 * Hilt entry point in FragmentComponent; the component's implementation of it injects dependencies
 * into a MaintenanceIssueDetailV2Fragment instance.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MaintenanceIssueDetailV2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MaintenanceIssueDetailV2Fragment_GeneratedInjector {
  /**
   * Takes the fragment and fills its injectable members from the bindings that FragmentComponent
   * can see.
   */
  void injectMaintenanceIssueDetailV2Fragment(
      MaintenanceIssueDetailV2Fragment maintenanceIssueDetailV2Fragment);
}
