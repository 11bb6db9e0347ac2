/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * injects its dependencies into a HousekeepingLegacyFragment.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HousekeepingLegacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HousekeepingLegacyFragment_GeneratedInjector {
  /**
   * Takes the fragment and fills its injected members from the fragment component.
   */
  void injectHousekeepingLegacyFragment(HousekeepingLegacyFragment housekeepingLegacyFragment);
}
