/*
 * Declares the entry point that the fragment component exposes so Hilt can inject
 * MaintenanceReviewLegacyFragment's dependencies; it is called with the fragment instance to fill.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MaintenanceReviewLegacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MaintenanceReviewLegacyFragment_GeneratedInjector {
  void injectMaintenanceReviewLegacyFragment(MaintenanceReviewLegacyFragment fragment);
}
