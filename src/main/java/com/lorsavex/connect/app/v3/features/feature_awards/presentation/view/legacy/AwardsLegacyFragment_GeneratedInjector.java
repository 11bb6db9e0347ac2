/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which an
 * AwardsLegacyFragment receives its injected members.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AwardsLegacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AwardsLegacyFragment_GeneratedInjector {
  /**
   * It is called with the fragment instance that is to be populated.
   */
  void injectAwardsLegacyFragment(AwardsLegacyFragment awardsLegacyFragment);
}
