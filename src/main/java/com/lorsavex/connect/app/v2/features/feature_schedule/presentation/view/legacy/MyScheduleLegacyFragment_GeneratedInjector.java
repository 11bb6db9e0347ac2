/*
 * Hilt entry point in the fragment component whose one method hands a MyScheduleLegacyFragment to
 * that component, so Hilt can fill its injectable members from the dependency graph.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyScheduleLegacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyScheduleLegacyFragment_GeneratedInjector {
  void injectMyScheduleLegacyFragment(MyScheduleLegacyFragment myScheduleLegacyFragment);
}
