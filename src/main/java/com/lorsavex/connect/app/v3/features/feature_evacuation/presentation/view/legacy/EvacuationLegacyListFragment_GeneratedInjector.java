/*
 * Hilt entry point, installed in the fragment component, whose single void method lets that
 * component inject the members of an EvacuationLegacyListFragment after the fragment is created.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EvacuationLegacyListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EvacuationLegacyListFragment_GeneratedInjector {
  void injectEvacuationLegacyListFragment(EvacuationLegacyListFragment evacuationLegacyListFragment);
}
