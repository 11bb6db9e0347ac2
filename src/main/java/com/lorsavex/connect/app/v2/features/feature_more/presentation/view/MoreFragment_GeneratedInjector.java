/*
 * Declares the Hilt entry point, installed in the fragment component, through which MoreFragment
 * receives its members; injectMoreFragment fills its injected fields.
 */
package com.lorsavex.connect.app.v2.features.feature_more.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MoreFragment.class
)
@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
