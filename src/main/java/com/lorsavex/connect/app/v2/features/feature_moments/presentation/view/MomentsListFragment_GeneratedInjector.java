/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * MomentsListFragment receives its members; injectMomentsListFragment fills that fragment's
 * injected fields from the component's bindings.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MomentsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public interface MomentsListFragment_GeneratedInjector {
  void injectMomentsListFragment(MomentsListFragment momentsListFragment);
}
