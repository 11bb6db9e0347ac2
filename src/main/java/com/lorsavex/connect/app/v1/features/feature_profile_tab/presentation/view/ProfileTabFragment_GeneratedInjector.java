/*
 * Entry point that Hilt's fragment component implements so that ProfileTabFragment's fields can be
 * injected. It is installed in FragmentComponent.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileTabFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected fields.
   */
  void injectProfileTabFragment(ProfileTabFragment profileTabFragment);
}
