/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * ChecklistsFragment receives its injected members.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChecklistsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChecklistsFragment_GeneratedInjector {
  /**
   * Injects the given fragment in place and returns nothing, so the caller keeps using the same
   * instance.
   */
  void injectChecklistsFragment(ChecklistsFragment checklistsFragment);
}
