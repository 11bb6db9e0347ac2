/*
 * Declares the Hilt entry point, installed in the fragment component, used to inject the members
 * of a ChecklistsTaskDetailFragment.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChecklistsTaskDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChecklistsTaskDetailFragment_GeneratedInjector {
  /**
   * Sets the injected members on the given fragment itself; there is no return value and no new
   * fragment is created.
   */
  void injectChecklistsTaskDetailFragment(ChecklistsTaskDetailFragment checklistsTaskDetailFragment);
}
