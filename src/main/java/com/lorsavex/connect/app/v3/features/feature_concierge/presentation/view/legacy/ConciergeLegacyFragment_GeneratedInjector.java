/*
 * Hilt entry point, installed in FragmentComponent, that performs member injection on a
 * ConciergeLegacyFragment.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This is generated code. Do not modify!
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConciergeLegacyFragment.class
)
public interface ConciergeLegacyFragment_GeneratedInjector {
  /**
   * Receives the fragment and populates its injected fields from the fragment component's
   * bindings.
   */
  void injectConciergeLegacyFragment(ConciergeLegacyFragment conciergeLegacyFragment);
}
