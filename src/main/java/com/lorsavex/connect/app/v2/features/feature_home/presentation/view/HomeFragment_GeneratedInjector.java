/*
 * Declares the Hilt entry point through which the fragment component injects a HomeFragment; its
 * single method is installed in FragmentComponent.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment unsafeCastedHomeFragment1);
}
