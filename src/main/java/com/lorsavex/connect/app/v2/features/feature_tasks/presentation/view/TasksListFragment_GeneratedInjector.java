/*
 * Declares the entry point, installed in FragmentComponent, through which that component injects a
 * TasksListFragment's members via injectTasksListFragment.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TasksListFragment.class
)
@GeneratedEntryPoint
public interface TasksListFragment_GeneratedInjector {
  void injectTasksListFragment(TasksListFragment tasksListFragment);
}
