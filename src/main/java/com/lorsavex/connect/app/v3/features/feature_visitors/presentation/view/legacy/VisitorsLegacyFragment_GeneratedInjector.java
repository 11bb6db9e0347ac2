/*
 * Declares a Hilt entry point in the fragment component through which a VisitorsLegacyFragment
 * gets its injected members.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = VisitorsLegacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VisitorsLegacyFragment_GeneratedInjector {
  /**
   * Takes the fragment and fills its injectable members from bindings in the fragment component.
   */
  void injectVisitorsLegacyFragment(VisitorsLegacyFragment visitorsLegacyFragment);
}
