/*
 * Declares a Hilt entry point, installed in FragmentComponent, through which
 * InAppLoginBottomSheetFragment receives its injected members.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InAppLoginBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InAppLoginBottomSheetFragment_GeneratedInjector {
  /**
   * Takes the fragment instance whose injectable members are to be filled in.
   */
  void injectInAppLoginBottomSheetFragment(
      InAppLoginBottomSheetFragment inAppLoginBottomSheetFragment);
}
