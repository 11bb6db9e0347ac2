/*
 * Hilt entry point installed in the fragment component; its single method lets Hilt inject
 * dependencies into a ClockInFragment instance.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ClockInFragment.class
)
@GeneratedEntryPoint
public interface ClockInFragment_GeneratedInjector {
  void injectClockInFragment(ClockInFragment clockInFragment);
}
