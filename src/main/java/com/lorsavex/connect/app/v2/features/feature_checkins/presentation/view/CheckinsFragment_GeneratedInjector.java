/*
 * Exposes, through Hilt's fragment component, the one call that fills the injected members of a
 * CheckinsFragment. The fragment's component must exist before this call is made.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckinsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckinsFragment_GeneratedInjector {
  void injectCheckinsFragment(CheckinsFragment checkinsFragment);
}
