/*
 * Declares the entry point through which a fragment-scoped Hilt component fills the injected
 * members of a LostAndFoundFragment.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LostAndFoundFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LostAndFoundFragment_GeneratedInjector {
  /**
   * Sets the injected members of the given fragment in place and returns nothing.
   */
  void injectLostAndFoundFragment(LostAndFoundFragment lostAndFoundFragment);
}
