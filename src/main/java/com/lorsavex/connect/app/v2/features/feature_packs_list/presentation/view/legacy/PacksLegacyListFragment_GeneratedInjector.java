/*
 * Declares the entry point that Hilt installs in the fragment component to fill in the injected
 * members of a PacksLegacyListFragment passed to injectPacksLegacyListFragment.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PacksLegacyListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PacksLegacyListFragment_GeneratedInjector {
  void injectPacksLegacyListFragment(PacksLegacyListFragment uiFragment);
}
