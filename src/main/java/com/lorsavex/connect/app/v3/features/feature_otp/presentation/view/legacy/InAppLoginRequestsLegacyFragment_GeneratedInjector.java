/*
 * Declares a Hilt entry point, installed in FragmentComponent, through which
 * InAppLoginRequestsLegacyFragment receives its injected members.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InAppLoginRequestsLegacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InAppLoginRequestsLegacyFragment_GeneratedInjector {
  /**
   * Takes the fragment instance whose injectable members are to be filled in.
   */
  void injectInAppLoginRequestsLegacyFragment(
      InAppLoginRequestsLegacyFragment inAppLoginRequestsLegacyFragment);
}
