/*
 * Hilt entry point in the fragment component whose one method hands an AddRequestFragment to that
 * component, so Hilt can fill its injectable members from the dependency graph.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddRequestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddRequestFragment_GeneratedInjector {
  void injectAddRequestFragment(AddRequestFragment addRequestFragment);
}
