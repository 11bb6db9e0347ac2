/*
 * Declares the member-injection entry point for PolicyLibraryLegacyFragment, installed in Hilt's
 * FragmentComponent so that component can fill the fragment's injected members.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.view.legacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PolicyLibraryLegacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PolicyLibraryLegacyFragment_GeneratedInjector {
  void injectPolicyLibraryLegacyFragment(PolicyLibraryLegacyFragment fragment);
}
